package com.solrerio

/** Glide's request target, under the short name the adapters use. */
typealias zw<R> = com.bumptech.glide.request.target.Target<R>

/** Glide's circle crop: the round avatars and icons. */
typealias CircleTransformation = com.bumptech.glide.load.resource.bitmap.CircleCrop

/** The same circle crop, under the short name of the profile picture task and the adapters. */
typealias oz2 = com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Glide itself, as the profile editor loads the picked picture. */
typealias AppImageLoader = com.bumptech.glide.Glide

/** Glide's disk cache strategies. */
typealias DiskCacheMode = com.bumptech.glide.load.engine.DiskCacheStrategy
