package com.britenia.djlobo

/**
 * Declares no members; all behaviour comes from Glide's AppGlideModule.
 */
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
