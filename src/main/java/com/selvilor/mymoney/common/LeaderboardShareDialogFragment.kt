/*
 * Shows a dialog with the user's earning and rank, plus four buttons that each share a referral
 * message. Loading happens in two stages. observeConfig waits for the first user value, parses its
 * config JSON with Gson and then calls observeResult. observeResult observes the referral code and
 * asks the view model for it. A successful response reveals the hidden layouts, fills the subtitle
 * with the referral message and stores the code. The four share methods build the same text from
 * the config message and the code, and differ only in which ShareHelper method they call.
 */
package com.selvilor.mymoney.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.leaderboard.LeaderboardViewModel
import com.selvilor.mymoney.network.config.ConfigModel
import app.binding.DetailCardBinding
import app.data.Resource.Status
import app.navigation2.setDialogWidthPercent
import utils.ShareHelper

class LeaderboardShareDialogFragment : Hilt_LeaderboardShareDialogFragment() {

    private var _binding: DetailCardBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only by a successful referral code response in observeResult; all four share
     * methods read it.
     */
    lateinit var referalCode: String
    /**
     * Stays null until the user's config is parsed; while it is null, every share method does
     * nothing.
     */
    private var config: ConfigModel? = null
    private val viewModel: LeaderboardViewModel by viewModels()

    private fun shareReferral() {
        activity?.let {
            config?.referral?.let { referral ->
                ShareHelper(it).shareToWhatsApp(
                    getString(
                        R.string.social_refer_text,
                        referral.message,
                        referalCode,
                    ),
                )
            }
        }
    }

    private fun shareReferralWithCode() {
        activity?.let {
            config?.referral?.let { referral ->
                ShareHelper(it).shareToFacebook(
                    getString(
                        R.string.social_refer_text,
                        referral.message,
                        referalCode,
                    ),
                    referalCode,
                )
            }
        }
    }

    private fun shareReferralOther() {
        activity?.let {
            config?.referral?.let { referral ->
                ShareHelper(it).shareGeneric(
                    getString(
                        R.string.social_refer_text,
                        referral.message,
                        referalCode,
                    ),
                )
            }
        }
    }

    private fun shareReferralPlatform() {
        activity?.let {
            config?.referral?.let { referral ->
                ShareHelper(it).shareToInstagram(
                    getString(
                        R.string.social_refer_text,
                        referral.message,
                        referalCode,
                    ),
                )
            }
        }
    }

    private fun observeResult() {
        // This observer uses the fragment itself as lifecycle owner, while observeConfig uses the
        // view lifecycle.
        viewModel.referralCodeData.observe(this) { it ->
            it.content?.let {
                when (it.status) {
                    // Reads the first result entry. For example, "abc/XY12" becomes "XY12". A code
                    // with no "/" is kept whole, because indexOf returns -1 and the start index
                    // becomes 0.
                    Status.SUCCESS -> {
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.footerLayout.visibility = View.VISIBLE
                        binding.labelText.visibility = View.VISIBLE
                        binding.subtitleText.text = resources.getString(
                            R.string.leaderboard_share_text,
                            config?.referral?.message.toString(),
                        )
                        // Keep only the part after the first "/"
                        referalCode = it.data!!.data!!.result[0].referral_code.substring(
                            it.data.data!!.result[0].referral_code.indexOf("/") + 1,
                        )
                    }

                    // On error, the message, if there is one, is shown as a short toast and the
                    // hidden layouts stay hidden.
                    Status.ERROR -> {
                        it.message?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }

                    else -> {}
                }
            }
        }
        viewModel.getReferralCode()
    }

    private fun observeConfig() {
        viewModel.user.observe(viewLifecycleOwner) { user ->
            config = Gson().fromJson(user.configData, ConfigModel::class.java)
            observeResult()
            // Removing the observers after the first value means config is parsed and
            // observeResult runs once per view, so later user updates do not request the code
            // again.
            viewModel.user.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_leaderboard_share,
            container,
            false,
        )

        // A missing "earning" key gives 0.0 from the bundle, and toInt drops the fraction, so
        // 152.9 is shown as 152.
        val earning = arguments?.getDouble("earning")?.toInt()
        val rank = arguments?.getInt("rank")
        observeConfig()

        binding.titleText.text = "\u20B9 $earning"
        binding.valueText.text = rank.toString()

        // Only iconImage closes the dialog; each of the other four images starts one share method,
        // as wired below.
        binding.iconImage.setOnClickListener {
            dismiss()
        }

        binding.closeImage.setOnClickListener {
            shareReferral()
        }
        binding.arrowImage.setOnClickListener {
            shareReferralPlatform()
        }
        binding.badgeImage.setOnClickListener {
            shareReferralWithCode()
        }
        binding.infoImage.setOnClickListener {
            shareReferralOther()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws, because the getter asserts _binding is non-null.
        _binding = null
    }
}
