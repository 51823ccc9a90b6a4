package profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagsListItemBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.basicinfo.TagsList

/**
 * Shows the tags of the profile screens (interests, Facebook, Instagram, WhatsApp, YouTube) as
 * chips; a tap flips the tag's isSelected between 1 and 0 in the caller's list, which the view
 * models then read to send the picked tag ids.
 */
class TagsAdapter(private val context: Context, private val tags: ArrayList<TagsList>) :
    RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: TagsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tags_list_item, parent, false)
        )

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.binding.setTagsList(tag)
        holder.binding.nameText.text = tag.tagName
        holder.binding.container.isSelected = tag.isSelected == 1
        holder.binding.nameText.isSelected = tag.isSelected == 1
        holder.binding.container.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                tags[index].isSelected = if (tags[index].isSelected == 1) 0 else 1
                notifyItemChanged(index)
            }
        }
    }
}
