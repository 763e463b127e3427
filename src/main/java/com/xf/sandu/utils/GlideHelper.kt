/*
 * Loads remote images into ImageViews, choosing an error image, a placeholder, a corner or circle
 * transformation and a disk caching setup from an integer type code. The three Glide methods
 * follow one recipe. Each checks its inputs and the thread, replaces the shared requestManager and
 * options, and builds a corner transformation from a dp radius. It then branches on type,
 * configures options and starts a request that applies them and ends in into(imageView). The two
 * load overloads differ only in null handling and type 7, and loadRound differs from the non-null
 * load only in rounding type 4. loadPicasso is a separate, smaller path through Picasso for types
 * 1 to 4 only.
 */
package com.xf.sandu.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Util.isOnMainThread
import com.squareup.picasso.Picasso
import com.xf.sandu.R

/**
 * As a Kotlin object this is a single process-wide instance, so the two lateinit fields are shared
 * by every caller. The main-thread checks in the Glide methods mean those callers run one after
 * another, never at the same time.
 */
object GlideHelper {

    /**
     * Reassigned to Glide.with(context) at the start of every Glide call, so it only holds the
     * manager for the most recent context. Reading it before any load method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestManager: RequestManager
    /**
     * A fresh RequestOptions is assigned on each call before any branch configures it, so settings
     * from one call do not carry into the next. The configuring chains discard their return value,
     * and the request then applies this object.
     */
    lateinit var options: RequestOptions

    /**
     * The when branches below match plain literals, not these names, so a constant selects a
     * branch only through its value. For example, TYPE_2_TO_1 = 5 reaches branch 5 and its
     * icon_course_default_cover1 images.
     */
    val TYPE_5_TO_3 = 1
    val TYPE_3_TO_1 = 2
    val TYPE_1_TO_2 = 3
    val TYPE_1POT6_TO_1 = 4
    val TYPE_2_TO_1 = 5
    val TYPE_1_TO_1 = 6 //正方形
    val TYPE_CIRCLE = 7 //圆形头像


    /**
     * Entry point for nullable arguments. A null url, context or view, or a call off the main
     * thread, returns at once, so the view gets no image at all, not even the error image.
     * roundedDp defaults to 0 and null is also treated as 0. When every argument is non-null and
     * roundedDp is passed, Kotlin picks the more specific non-null overload below instead, so this
     * one runs for nullable arguments or when roundedDp is left out.
     */
    fun load(mContext: Context?, url: String?, imageView: ImageView?, type: Int, roundedDp: Float? = 0f) {
        // Glide's into(ImageView) must run on the main thread; this check turns a call from
        // another thread into a silent no-op instead.
        if (url == null || mContext == null || imageView== null || !isOnMainThread()) {
            return
        }
        // Glide.with binds the request to the lifecycle of the given context, for example an
        // Activity, so the load stops when that context does.
        requestManager = Glide.with(mContext)
        // Must be replaced before the when, because the branches call mutating builder methods on
        // options and then apply it.
        options = RequestOptions()
        // Computed once before the branch. Only branches that call transform(radius) use it, and
        // branch 9 shadows it with its own radius. Example: roundedDp 8f gives
        // RoundedCorners(dip2px(8f)), while null or 0f gives the no-op transformation.
        val radius = corners(mContext, roundedDp ?: 0f)
        // Every branch except 17 first configures options. It then builds a request from url that
        // applies options, keeps memory caching on, cross-fades over 500 ms (except branch 4) and
        // loads into the view. Type codes with no branch, such as 0, 15 or negatives, fall through
        // to else.
        when (type) {
            1 -> {
                // Branches 1, 2, 8, 10 and 16 have the same setup and differ only in their
                // drawable, and branch 11 is the same without a placeholder. Each rounds corners
                // by roundedDp.
                options.error(R.mipmap.icon_course_default_cover4)
                        .placeholder(R.mipmap.icon_course_default_cover4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                // The placeholder shows while the load is pending and the error image replaces it
                // if the load fails. DiskCacheStrategy.ALL keeps both the downloaded data and the
                // transformed result on disk, and skipMemoryCache(false) leaves the memory cache
                // in use.
                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            2 -> {
                options.error(R.mipmap.icon_course_default_cover2)
                        .placeholder(R.mipmap.icon_course_default_cover2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            3 -> {
                // Unlike branches 1 and 2, branch 3 ignores roundedDp and applies no
                // transformation. The same holds for 4, 5, 6, 13, 14, 17, 18 and else in this
                // method.
                options.error(R.mipmap.icon_course_default_cover3)
                        .placeholder(R.mipmap.icon_course_default_cover3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            4 -> {
                options.error(R.mipmap.icon_cover_default4)
                        .placeholder(R.mipmap.icon_cover_default4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                // asBitmap decodes the result as a static Bitmap, so an animated source shows a
                // single frame. No crossfade is set on this request.
                requestManager.asBitmap()
                        .load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .into(imageView)
            }
            5 -> {
                options.error(R.mipmap.icon_course_default_cover1)
                        .placeholder(R.mipmap.icon_course_default_cover1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            6 -> {
                options.error(R.mipmap.icon_cover_default6)
                        .placeholder(R.mipmap.icon_cover_default6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            7 -> {
                // circleCrop and optionalCircleCrop both crop to a circle, so roundedDp has no
                // effect for type 7 in this method.
                options.error(R.mipmap.pc_photo_08)
                        .placeholder(R.mipmap.pc_photo_08)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .optionalCircleCrop()

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            // Same setup as branches 1 and 2, with the icon_cover_default7 images and corners
            // rounded by roundedDp.
            8 -> {
                options.error(R.mipmap.icon_cover_default7)
                        .placeholder(R.mipmap.icon_cover_default7)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            9 -> {
                // This local radius shadows the outer one, so type 9 always uses a 10 dp corner
                // radius. For example, roundedDp 4f still gives 10 dp corners.
                val radius = RoundedCorners(UtilHelper.dip2px(mContext, 10f))
                options.error(R.mipmap.icon_cover_default3)
                        .placeholder(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            10 -> {
                options.error(R.mipmap.icon_link_logo)
                        .placeholder(R.mipmap.icon_link_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            11 -> {
                // No placeholder is set, so nothing from this helper is drawn while the load is
                // pending. icon_cover_default1 appears only when the load fails.
                options.error(R.mipmap.icon_cover_default1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            12 -> {
                // Circular crop like branch 7, but with only an error image and no placeholder.
                options.error(R.mipmap.icon_default_head)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .optionalCircleCrop()

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            13 -> {
                // Error image only: no placeholder and no transformation.
                options.error(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url).
                        apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }

            14 -> {
                // Same setup as else: disk caching only, with no error or placeholder image, so a
                // failed load leaves no fallback image from this helper.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            16 -> {
                options.error(R.mipmap.icon_cover_default16)
                        .placeholder(R.mipmap.icon_cover_default16)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)

            }
            17 -> {
                // options reaches this branch freshly created and untouched. Type 17 therefore
                // loads with no error or placeholder image, no transformation and the library's
                // default disk cache strategy, plus the settings chained here.
                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            18 -> {
                options.error(R.mipmap.icon_cover_default18)
                        .placeholder(R.mipmap.icon_cover_default18)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url).
                        apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            else -> {
                // Any code without a branch, such as 15: disk caching only, with no fallback
                // images and no transformation.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
        }


    }

    /**
     * Non-null variant of load. The compiler enforces the non-null arguments, so only the thread
     * is checked, and roundedDp must be given. Its branches match the nullable load except type 7.
     */
    fun load(mContext: Context, url: String, imageView: ImageView, type: Int, roundedDp: Float) {
        // Off the main thread the call returns without loading anything, as in the nullable load.
        if (!isOnMainThread()) {
            return
        }
        requestManager = Glide.with(mContext)
        options = RequestOptions()
        // Same conversion as the nullable load. For example, roundedDp 0f gives no rounding, and
        // branch 9 replaces it with a fixed 10 dp.
        val radius = corners(mContext, roundedDp)
        // Unlisted codes such as 15 reach else, just as in the nullable load.
        when (type) {
            1 -> {
                options.error(R.mipmap.icon_course_default_cover4)
                        .placeholder(R.mipmap.icon_course_default_cover4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            2 -> {
                options.error(R.mipmap.icon_course_default_cover2)
                        .placeholder(R.mipmap.icon_course_default_cover2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            3 -> {
                options.error(R.mipmap.icon_course_default_cover3)
                        .placeholder(R.mipmap.icon_course_default_cover3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            4 -> {
                options.error(R.mipmap.icon_cover_default4)
                        .placeholder(R.mipmap.icon_cover_default4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                // A static bitmap with no crossfade and no corners; loadRound is the method that
                // rounds type 4.
                requestManager.asBitmap()
                        .load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .into(imageView)
            }
            5 -> {
                options.error(R.mipmap.icon_course_default_cover1)
                        .placeholder(R.mipmap.icon_course_default_cover1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            6 -> {
                options.error(R.mipmap.icon_cover_default6)
                        .placeholder(R.mipmap.icon_cover_default6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            7 -> {
                // Type 7 here does not use options. Error, placeholder and disk caching are set
                // directly on the request, and no circle crop or corner transformation is applied,
                // so the image keeps its original shape.
                requestManager.load(url)
                        .error(R.mipmap.pc_photo_08)
                        .placeholder(R.mipmap.pc_photo_08)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            8 -> {
                options.error(R.mipmap.icon_cover_default7)
                        .placeholder(R.mipmap.icon_cover_default7)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            9 -> {
                // Fixed 10 dp radius, shadowing the roundedDp-based one, as in the other methods.
                val radius = RoundedCorners(UtilHelper.dip2px(mContext, 10f))
                options.error(R.mipmap.icon_cover_default3)
                        .placeholder(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            10 -> {
                options.error(R.mipmap.icon_link_logo)
                        .placeholder(R.mipmap.icon_link_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)


                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            11 -> {
                // Error image on failure only; no placeholder while loading.
                options.error(R.mipmap.icon_cover_default1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            12 -> {
                options.error(R.mipmap.icon_default_head)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .optionalCircleCrop()

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            // Error image only, with no placeholder or transformation.
            13 -> {
                options.error(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            14 -> {
                // Same minimal setup as else.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            16 -> {
                options.error(R.mipmap.icon_cover_default16)
                        .placeholder(R.mipmap.icon_cover_default16)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            17 -> {
                // Runs with the freshly created, unconfigured options.
                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            18 -> {
                options.error(R.mipmap.icon_cover_default18)
                        .placeholder(R.mipmap.icon_cover_default18)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            else -> {
                // Fallback for codes with no branch, such as 15.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
        }


    }

    /**
     * Same checks and branch table as the non-null load, except branch 4, which here also rounds
     * corners by roundedDp. Type 7 is still neither rounded nor cropped, and type 9 still uses a
     * fixed 10 dp radius.
     */
    fun loadRound(mContext: Context, url: String, imageView: ImageView, type: Int, roundedDp: Float) {
        if (!isOnMainThread()) {
            return
        }
        requestManager = Glide.with(mContext)
        options = RequestOptions()
        // Example: roundedDp 6f rounds branches 1, 2, 4, 8, 10, 11 and 16 by dip2px(6f), and a
        // value that converts to 0 px leaves them square.
        val radius = corners(mContext, roundedDp)
        when (type) {
            1 -> {
                options.error(R.mipmap.icon_course_default_cover4)
                        .placeholder(R.mipmap.icon_course_default_cover4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            2 -> {
                options.error(R.mipmap.icon_course_default_cover2)
                        .placeholder(R.mipmap.icon_course_default_cover2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            3 -> {
                options.error(R.mipmap.icon_course_default_cover3)
                        .placeholder(R.mipmap.icon_course_default_cover3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            4 -> {
                // transform(radius) is what sets loadRound apart from load for type 4.
                options.error(R.mipmap.icon_cover_default4)
                        .placeholder(R.mipmap.icon_cover_default4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                // The rounded corners are applied to the decoded bitmap, and there is still no
                // crossfade for this type.
                requestManager.asBitmap()
                        .load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .into(imageView)
            }
            5 -> {
                options.error(R.mipmap.icon_course_default_cover1)
                        .placeholder(R.mipmap.icon_course_default_cover1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            6 -> {
                options.error(R.mipmap.icon_cover_default6)
                        .placeholder(R.mipmap.icon_cover_default6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            7 -> {
                // As in the non-null load, type 7 sets its images directly on the request and
                // applies neither options nor any crop.
                requestManager.load(url)
                        .error(R.mipmap.pc_photo_08)
                        .placeholder(R.mipmap.pc_photo_08)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            8 -> {
                options.error(R.mipmap.icon_cover_default7)
                        .placeholder(R.mipmap.icon_cover_default7)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            9 -> {
                // Still a fixed 10 dp, whatever roundedDp is.
                val radius = RoundedCorners(UtilHelper.dip2px(mContext, 10f))
                options.error(R.mipmap.icon_cover_default3)
                        .placeholder(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            10 -> {
                options.error(R.mipmap.icon_link_logo)
                        .placeholder(R.mipmap.icon_link_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)


                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            11 -> {
                options.error(R.mipmap.icon_cover_default1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            12 -> {
                options.error(R.mipmap.icon_default_head)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .optionalCircleCrop()

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            13 -> {
                options.error(R.mipmap.icon_cover_default3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            14 -> {
                // Disk caching only, with no fallback images.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            16 -> {
                options.error(R.mipmap.icon_cover_default16)
                        .placeholder(R.mipmap.icon_cover_default16)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(radius)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            17 -> {
                // Unconfigured options, as in the other methods.
                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            18 -> {
                options.error(R.mipmap.icon_cover_default18)
                        .placeholder(R.mipmap.icon_cover_default18)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
            else -> {
                // Fallback for codes with no branch.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)

                requestManager.load(url)
                        .apply(options)
                        .skipMemoryCache(false)
                        .transition(withCrossFade(500))
                        .into(imageView)
            }
        }


    }

    /**
     * Rounded corners of dp. RoundedCorners refuses a radius of 0, so 0 or less leaves the corners
     * square.
     */
    private fun corners(mContext: Context, dp: Float): Transformation<Bitmap> {
        // The check below is made on the converted pixel value, not on dp, so any dp that converts
        // to 0 px also gets square corners.
        val px = UtilHelper.dip2px(mContext, dp)
        // UnitTransformation leaves the bitmap unchanged, so branches can call transform(radius)
        // without checking the radius. For example, a conversion giving 12 px returns
        // RoundedCorners(12), and one giving 0 returns the no-op.
        return if (px > 0) RoundedCorners(px) else UnitTransformation.get()
    }

    /**
     * Picasso-based loader for types 1 to 4. Unlike the Glide methods it also rejects an empty
     * url, and it sets no transformation or caching options.
     */
    fun loadPicasso(mContext: Context?, url: String?, imageView: ImageView?, type: Int){
        // TextUtils.isEmpty is true for both null and "". Either way, as with a null context or
        // view, the call returns before Picasso is touched, and no error image is shown.
        if(TextUtils.isEmpty(url) || mContext == null || imageView == null) return

        // Off the main thread, or with a type outside 1 to 4, the method does nothing and the view
        // keeps what it already shows.
        if (isOnMainThread()) {

            // The type-to-image mapping differs from the Glide methods. For example, type 1 here
            // uses icon_course_default_cover1, while Glide type 1 uses icon_course_default_cover4.
            if (type == 1){
                // The placeholder shows while the image loads, and the error image replaces it if
                // the load fails.
                Picasso.with(mContext).load(url).error(R.mipmap.icon_course_default_cover1)
                        .placeholder(R.mipmap.icon_course_default_cover1).into(imageView)
            } else  if (type == 2){
                Picasso.with(mContext).load(url).error(R.mipmap.icon_course_default_cover2)
                        .placeholder(R.mipmap.icon_course_default_cover2).into(imageView)
            } else  if (type == 3){
                Picasso.with(mContext).load(url).error(R.mipmap.icon_course_default_cover3)
                        .placeholder(R.mipmap.icon_course_default_cover3).into(imageView)
            } else  if (type == 4){
                // Type 4 here uses icon_course_default_cover4, whereas Glide type 4 uses
                // icon_cover_default4.
                Picasso.with(mContext).load(url).error(R.mipmap.icon_course_default_cover4)
                        .placeholder(R.mipmap.icon_course_default_cover4).into(imageView)
            }
        }
    }



}
