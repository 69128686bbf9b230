package i0

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Glide's center-crop transformation under the name that the list adapters use.
 */
typealias y_2 = CenterCrop
