/*
 * The holder type that delegates create and bind for inbox rows.
 */
package app.inbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view)
