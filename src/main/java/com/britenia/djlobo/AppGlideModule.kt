package com.britenia.djlobo

import glide.BaseGlideModule

/**
 * Declares no members; all behaviour comes from BaseGlideModule.
 */
class AppGlideModule : BaseGlideModule()
