/*
 * Opens a screen chosen by a BranchModel passed under "branchData", then closes itself. The
 * model's dest string picks the target activity, and some targets also get the model's id or a
 * fixed extra. A missing model, an unknown dest or an exception launches nothing and only
 * finishes. Every branch but "referralRewards" finishes at once; that one waits one second on the
 * main looper first.
 */
package com.selvilor.mymoney.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.StepDetailActivity
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.task.ui.TaskActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import timber.log.Timber
import velnenix.com.flyy.views.FlyyRewardsActivity

class BranchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{

            // Returns null when the intent has no "branchData" extra, and the else branch below
            // handles that case.
            var branchModel = intent.getParcelableExtra<BranchModel>("branchData")
            // The result is set once the model has been read, so a caller sees RESULT_OK even when
            // dest is unknown or the model is null.
            setResult(Activity.RESULT_OK)
            if(branchModel!=null){
                // Matching is exact and case-sensitive. Each branch starts one screen and then
                // calls finish(), so this activity is not left on the back stack.
                when(branchModel.dest){
                    "taskDetail" ->{
                        val intent = Intent(this, TaskActivity::class.java)
                        // The meaning of branchModel.id depends on dest: here and in the campaign
                        // routes it goes out as "campaignId", and for stepDetail it goes out as
                        // "stepId".
                        intent.putExtra("campaignId",branchModel.id)
                        startActivity(intent)
                        finish()
                    }
                    "earnings"->{
                        startActivity(Intent(this, EarningDashboardActivity::class.java))
                        finish()
                    }
                    "payment_details"->{
                        val intent = Intent(this,PaymentDetailActivity::class.java)
                        // This literal type value is passed through unchanged, and
                        // PaymentDetailActivity decides what it means.
                        intent.putExtra("type","25")
                        startActivity(intent)
                        finish()
                    }
                    "campaign_completion_popup"->{

                        val intent = Intent(this,CampaignStatusActivity::class.java)
                        // notif_type repeats the dest string. That lets CampaignStatusActivity
                        // tell this route from "earnings_page_popup", which sends the same two
                        // extras.
                        intent.putExtra("notif_type","campaign_completion_popup")
                        intent.putExtra("campaignId",branchModel.id)
                        startActivity(intent)
                        finish()
                    }
                    "youtubeConnect"->{
                        // ProfileDetailActivity serves youtubeConnect, instagramConnect,
                        // basicInfo, childInfo and dob. Only the type extra tells them apart:
                        // "75", "53", "39", "52" and "59".
                        val intent = Intent(this, ProfileDetailActivity::class.java)
                        intent.putExtra("type","75")
                        startActivity(intent)
                        finish()
                    }

                    "instagramConnect"->{
                        val intent = Intent(this, ProfileDetailActivity::class.java)
                        intent.putExtra("type","53")
                        startActivity(intent)
                        finish()
                    }
                    "campaignDetail"->{
                        val intent = Intent(this, CampaignDetailActivity::class.java)
                        intent.putExtra("campaignId",branchModel.id)
                        startActivity(intent)
                        finish()
                    }
                    "stepDetail"->{
                        val intent = Intent(this, StepDetailActivity::class.java)
                        // Here the id goes out under "stepId" instead of "campaignId".
                        intent.putExtra("stepId",branchModel.id)
                        startActivity(intent)
                        finish()
                    }
                    "basicInfo"->{
                        val intent = Intent(this, ProfileDetailActivity::class.java)
                        intent.putExtra("type","39")
                        startActivity(intent)
                        finish()
                    }
                    "childInfo"->{
                        val intent = Intent(this, ProfileDetailActivity::class.java)
                        intent.putExtra("type","52")
                        startActivity(intent)
                        finish()
                    }
                    "dob"->{
                        val intent = Intent(this, ProfileDetailActivity::class.java)
                        intent.putExtra("type","59")
                        startActivity(intent)
                        finish()
                    }

                    "earnings_page_popup"->{
                        val intent = Intent(this,CampaignStatusActivity::class.java)
                        intent.putExtra("notif_type","earnings_page_popup")
                        intent.putExtra("campaignId",branchModel.id)
                        startActivity(intent)
                        finish()
                    }

                    "referrals"->{
                        startActivity(Intent(this, ReferMyMoneyActivity::class.java))
                        finish()
                    }

                    "referralRewards"->{
                        // This branch does not finish right away. The activity stays open for
                        // about 1000 ms, and launchFlyyRewards calls finish() after starting the
                        // rewards screen.
                        Handler(Looper.getMainLooper()).postDelayed({

                                launchFlyyRewards(this@BranchActivity)

                        },1000)
                    }

                    else->{
                        // An unrecognised dest launches nothing and closes with RESULT_OK already
                        // set.
                        finish()
                    }
                }
            }else{
                // No model arrived, so nothing is launched. RESULT_OK was already set before this
                // point.
                finish()
            }
        }catch(e: Exception){
            // Any exception during routing is handed to Timber.e, and the activity finishes so it
            // never stays open on a bad payload.
            Timber.e(e, "branch exception")
            finish()
        }





    }

    /**
     * Starts FlyyRewardsActivity through the given context. finish() still closes this
     * BranchActivity whatever context is passed. It is called only from the delayed main-looper
     * post.
     */
    private fun launchFlyyRewards(context: Context){
        val intent = Intent(context, FlyyRewardsActivity::class.java)
        context.startActivity(intent)
        finish()
    }

}
