/*
 * Builds the navigation directions for leaving the profile detail screen. Each companion factory
 * returns a NavDirections: its action id is a generated R.id destination, and its arguments are
 * packed into a Bundle under fixed string keys. The concrete action types are private data
 * classes, so callers only ever see the NavDirections interface. The Bundle keys must match the
 * names the receiving side reads; for example, SecuritySettingsFragmentArgs.fromBundle reads
 * "firstName" and "id".
 */
package app.profiledetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

/**
 * The private constructor means the class is never instantiated; only the companion factories are
 * used.
 */
class ProfileDetailDirections private constructor() {
  /**
   * Being a data class, two instances with the same from value compare equal and share a hash
   * code.
   */
  private data class ShowAddInterestAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showAddInterestFragment

    /**
     * A new Bundle is built on every call, so a caller that changes the returned Bundle does not
     * change later results.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowAddInterestFragment(" + "from=" + from + ")"
  }

  /**
   * These two keys are exactly the ones SecuritySettingsFragmentArgs.fromBundle requires. Both
   * values are non-null here, so that parser's null and missing-key checks pass for Bundles built
   * by this class.
   */
  private data class SecuritySettingsAction(
    val firstName: String,
    val id: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.securitySettingsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("id", this.id)
        return result
      }

    /**
     * For example, firstName "x" and id "7" give "SecuritySettingsFragment(firstName=x, id=7)".
     */
    override fun toString(): String =
        "SecuritySettingsFragment(" + "firstName=" + firstName + ", " + "id=" +
        id + ")"
  }

  private data class ShowConnectInstagramAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showConnectInstagramFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowConnectInstagramFragment(" + "from=" +
        from + ")"
  }

  private data class ShowConnectYoutubeAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showConnectYoutubeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowConnectYoutubeFragment(" + "from=" + from + ")"
  }

  private data class ShowConnectFacebookAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showConnectFacebookFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowConnectFacebookFragment(" + "from=" + from + ")"
  }

  private data class ShowConnectWhatsAppAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showConnectWhatsAppFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowConnectWhatsAppFragment(" + "from=" + from + ")"
  }

  private data class ShowFamilyDetailAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showFamilyDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowFamilyDetailFragment(" + "from=" + from + ")"
  }

  /**
   * This is the only action whose arguments are nullable. A null is stored as a null value under
   * its key, so the key is still present in the Bundle.
   */
  private data class ShowBasicInfoAction(
    val from: String?,
    val campaignType: String?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showBasicInfoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        result.putString("campaignType", this.campaignType)
        return result
      }

    /**
     * With both values null this prints "ShowBasicInfoFragment(from=null, campaignType=null)".
     */
    override fun toString(): String = "ShowBasicInfoFragment(" + "from=" + from + ", " +
        "campaignType=" + campaignType + ")"
  }

  private data class ShowDobAction(
    val from: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showDobFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }

    override fun toString(): String = "ShowDobFragment(" + "from=" + from + ")"
  }

  companion object {
    /**
     * This destination takes no arguments, so it uses ActionOnlyNavDirections, whose getArguments
     * returns an empty Bundle.
     */
    public fun showNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.showNotificationSettingsFragment)

    /**
     * Every argument-carrying factory declares NavDirections as its return type, which keeps the
     * private action classes out of callers' reach.
     */
    public fun showAddInterest(from: String): NavDirections = ShowAddInterestAction(from)

    public fun securitySettings(firstName: String, id: String): NavDirections =
        SecuritySettingsAction(firstName, id)

    public fun showConnectInstagram(from: String): NavDirections = ShowConnectInstagramAction(from)

    public fun showConnectYoutube(from: String): NavDirections = ShowConnectYoutubeAction(from)

    public fun showConnectFacebook(from: String): NavDirections = ShowConnectFacebookAction(from)

    public fun showConnectWhatsApp(from: String): NavDirections = ShowConnectWhatsAppAction(from)

    public fun showFamilyDetail(from: String): NavDirections = ShowFamilyDetailAction(from)

    /**
     * Either argument may be null; both are passed through unchanged into the Bundle.
     */
    public fun showBasicInfo(from: String?, campaignType: String?): NavDirections =
        ShowBasicInfoAction(from, campaignType)

    public fun showDob(from: String): NavDirections = ShowDobAction(from)
  }
}
