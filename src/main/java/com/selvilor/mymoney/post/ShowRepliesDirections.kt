/*
 * Builds the navigation action to the showRepliesFragment destination. It carries postId,
 * responseId and parentId as int arguments, each defaulting to 0. The concrete class is private,
 * so callers get only a NavDirections.
 */
package com.selvilor.mymoney.post

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

public class ShowRepliesDirections private constructor() {
  private data class ShowRepliesFragment(
    public val postId: Int = 0,
    public val responseId: Int = 0,
    public val parentId: Int = 0,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.showRepliesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // All three keys are always written, so the destination reads 0 for any argument the
        // caller left out.
        result.putInt("postId", this.postId)
        result.putInt("responseId", this.responseId)
        result.putInt("parentId", this.parentId)
        return result
      }
  }

  public companion object {
    public fun actionShowReplies(
      postId: Int =
 0,
      responseId: Int = 0,
      parentId: Int = 0,
    ): NavDirections = ShowRepliesFragment(
        postId = postId,
        responseId = responseId,
        parentId = parentId,
      )
  }
}
