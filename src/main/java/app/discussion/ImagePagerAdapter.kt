/*
 * Supplies a ViewPager with one inflated image page per URL string in the list passed to
 * setImages, loading non-blank URLs through Glide and hiding the image view for blank ones. Each
 * image view stores its page position as a tag, so a tap opens a full-screen StfalconImageViewer
 * over the same list, starting at that page. setImages must run before the pager asks for the
 * count.
 */
package app.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.stfalcon.imageviewer.StfalconImageViewer

class ImagePagerAdapter(private var context: Context) : PagerAdapter(), View.OnClickListener {

    /**
     * Null until setImages runs; getCount and instantiateItem then fail on the !! dereference.
     */
    private var images: ArrayList<String>? = null
    private var imageViewer: StfalconImageViewer<String>? = null

    private fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * A page is matched by the inflated layout itself, because instantiateItem returns that layout
     * as the key.
     */
    override fun isViewFromObject(view: View, mObject: Any): Boolean = view === mObject

    override fun getCount(): Int = images!!.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val imageLayout = inflater.inflate(R.layout.item_discussions_image_pager, container, false)
        val imageView = imageLayout.findViewById<View>(R.id.mediaImageView) as ImageView

        if (images!![position] != null) {
            // Whitespace-only entries such as "  " count as empty, so the view gets the default
            // background and is hidden.
            if (images!![position].trim() != "") {
                Glide.with(imageView).load(images!![position]).into(imageView)
            } else {
                imageView.setBackgroundResource(R.drawable.default_article)
                imageView.visibility = View.GONE
            }
        } else {
            imageView.setBackgroundResource(R.drawable.default_article)
            imageView.visibility = View.GONE
        }

        // onClick reads this position back to choose the viewer's start image.
        imageView.tag = position
        imageView.setOnClickListener(this)
        container.addView(imageLayout)

        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun onClick(v: View) {
        val index = v.tag as Int
        imageViewer = StfalconImageViewer.Builder<String>(context, images) { view, image -> loadImage(view, image) }
                .withStartPosition(index)
                .withImageView(v as ImageView)
                .show()
    }

    fun setImages(images: ArrayList<String>?) {
        this.images = images
    }
}
