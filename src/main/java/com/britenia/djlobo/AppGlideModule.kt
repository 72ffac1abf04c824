package com.britenia.djlobo

import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

/**
 * Declares no members; all behaviour comes from BaseGlideModule.
 */
class AppGlideModule : BaseGlideModule()
