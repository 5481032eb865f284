/*
 * Callback that updates the frame preview screen in one of two ways, chosen by action. With action
 * 0, the value must be a Resource. On success with non-null data, it loads the frame at the
 * fragment's current position into the preview image, fills frameItems and the frame adapter from
 * the list, and attaches the adapter. With any other action, the value must be a Number that
 * indexes frameItems, so the first path must have filled that list beforehand.
 */
package app.wishes.ui

import com.bumptech.glide.Glide
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import app.wishes.misc.Resource
import statuses.ResultStatus

class FrameListUpdater(private val fragment: FramePreviewFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {

        when (action) {

            0 -> {

                val resource = value as Resource<*>

                if (resource.status == ResultStatus.SUCCESS) {

                    val items = resource.data as List<Any>?

                    if (items != null) {

                        Glide.with(fragment.requireContext())
                            .load(items[fragment.position]).into(fragment.binding.imgFramePreview)


                        // frameItems is appended to here, not cleared first, so a second
                        // successful result puts its frames after the earlier ones.
                        fragment.frameItems.addAll(items)


                        fragment.frameAdapter.apply {
                            this.items.clear()
                            this.items.addAll(items)
                            notifyDataSetChanged()
                        }


                        fragment.binding.rvFrames.adapter = fragment.frameAdapter
                    }
                }

            }

            else -> {

                // A non-integer Number is truncated by toInt, so 2.7 becomes index 2.
                val position = (value as Number).toInt()

                Glide.with(fragment.requireContext())
                    .load(fragment.frameItems[position]).into(fragment.binding.imgFramePreview)
            }
        }


    }
}
