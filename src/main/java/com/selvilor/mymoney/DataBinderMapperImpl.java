/*
 * Turns a layout key and an inflated root view into the matching ViewDataBinding subclass. The
 * static block fills one shared table that maps each of 167 layout keys to a dense ordinal from 1
 * to 167. getDataBinder looks up that ordinal, requires the root view to carry a tag, and routes
 * the ordinal to one of four createBindingsBatch methods by (id - 1) / 50; each one checks the tag
 * string and then constructs the binding. getLayoutId goes the other way, from a tag string to a
 * layout value by reflection. The table is written only during class initialisation and only read
 * afterwards, so calls need no set-up order.
 */
package com.selvilor.mymoney;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.UserProfileToolbarBinding;
import app.binding.ProgressOverlayBindingImpl;
import app.binding.ActivityCampaignDetailBindingImpl;
import app.binding.BankUpdateBinding;
import app.binding.ToolbarSkipBinding;
import app.binding.EarningsBinding;
import app.binding.SearchFilterBinding;
import app.binding.VideosListBinding;
import app.binding.MainNavBinding;
import app.binding.ImagePagerBinding;
import app.binding.CollapsingTabsBinding;
import app.binding.InstagramEngagementBindingImpl;
import app.binding.HandleChangeBinding;
import app.binding.InstagramPostListBindingImpl;
import app.binding.LeaderboardBindingImpl;
import app.binding.ToolbarRecyclerBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.AppBarRecyclerBinding;
import app.binding.PanCardActivityBinding;
import app.binding.PostDetailBindingImpl;
import app.binding.PaymentModeAdapter;
import app.binding.ReferralBindingImpl;
import app.binding.ActivityReferableCampaignDetailBindingImpl;
import app.binding.SearchToolbarBinding;
import app.binding.FragmentContainerBinding;
import app.binding.ToolbarContainerBindingImpl;
import app.binding.TokenLoginBindingImpl;
import app.binding.ConstraintLayoutBinding;
import app.binding.ActivityUploadPostBindingImpl;
import app.binding.InstagramRewardsBinding;
import app.binding.ActivityVideoPlayerActivityBindingImpl;
import app.binding.ToolbarWebBinding;
import app.binding.MaybeLaterPromptBinding;
import app.binding.BirthdayDialogBinding;
import app.binding.AccountTypeBinding;
import app.binding.TaskBinding;
import app.binding.ReferCodeBinding;
import app.binding.StartEarningBinding;
import app.binding.CampaignTypeBinding;
import app.binding.CaptionEditBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.BankTransferBindingImpl;
import app.binding.FragmentAddInterestBindingImpl;
import app.binding.PaytmRegistrationBinding;
import app.binding.AddUpiFragmentBinding;
import app.binding.CampaignListLayoutBinding;
import app.binding.BasicInfoBindingImpl;
import app.binding.ProfileCompleteBinding;
import app.binding.FragmentBirthdayBindingImpl;
import app.binding.ChangeHandleBinding;
import app.binding.AccountTypeBindingImpl;
import app.binding.VideoPostBindingImpl;
import app.binding.CommentsBindingImpl;
import app.binding.InstagramConnectBinding;
import app.binding.ConnectFacebookBindingImpl;
import app.binding.AccountSettingsBinding;
import app.binding.FragmentConnectWhatsappBindingImpl;
import app.binding.FragmentConnectYoutubeBindingImpl;
import app.binding.StepCompleteDialogBinding;
import app.binding.HelpDeskBinding;
import app.binding.PostItemBinding;
import app.binding.PrivacyPromptBinding;
import app.binding.ReferralShareBinding;
import app.binding.ActivateCardBindingImpl;
import app.binding.ShareSuccessBinding;
import app.binding.RetryDialogBinding;
import app.binding.HelpDialogBinding;
import app.binding.CampaignPayoutBindingImpl;
import app.binding.HeaderSubmitBinding;
import app.binding.ConnectPromptBinding;
import app.binding.SubmitNowPromptBinding;
import app.binding.FeedbackPromptBinding;
import app.binding.AskQuestionBinding;
import app.binding.AppBarToolbarBinding;
import app.binding.TabsBinding;
import app.binding.HelpDeskFaqBinding;
import app.binding.VideosBinding;
import app.binding.ProfileTabsBindingImpl;
import app.binding.ImageViewerBinding;
import app.binding.IneligibilityReasonBinding;
import app.binding.VideoStepsBinding;
import app.binding.ReasonDialogBinding;
import app.binding.OnboardingConnectBinding;
import app.binding.InstagramPostsBinding;
import app.binding.PrivateAccountBinding;
import app.binding.LessFollowersBinding;
import app.binding.FragmentNotificationBindingImpl;
import app.binding.WhatsAppSwitchBinding;
import app.binding.InstagramVerificationBinding;
import app.binding.FragmentOtpVerificationBindingImpl;
import app.binding.PersonalCampaignsBindingImpl;
import app.binding.FragmentPhoneDetailBindingImpl;
import app.binding.FragmentPhoneLoginBindingImpl;
import app.binding.FragmentProfileBindingImpl;
import app.binding.ProfileCompletionBinding;
import app.binding.ProfileSettingsBinding;
import app.binding.ReplyThreadBinding;
import app.binding.DeleteAccountBinding;
import app.binding.CampaignSelectionBinding;
import app.binding.StepHoldBinding;
import app.binding.StepsListingBindingImpl;
import app.binding.FragmentTasklistBindingImpl;
import app.binding.OnboardingBinding;
import app.binding.InstagramVerificationBindingImpl;
import app.binding.InstagramUploadBinding;
import app.binding.FragmentVideoViewerBindingImpl;
import app.binding.WelcomeBinding;
import app.binding.FragmentWelcomeVariantBindingImpl;
import app.binding.TextOnlyBinding;
import app.binding.HtmlContentBinding;
import app.binding.InstructionBinding;
import app.binding.ViewAnalyticsBinding;
import app.binding.CardInfoBindingImpl;
import app.binding.ImageBindingImpl;
import app.binding.CampaignCardBinding;
import app.binding.MediaCaptionBindingImpl;
import app.binding.ItemCommentBinding;
import app.binding.GroupPostItemBinding;
import app.binding.PostCardBinding;
import app.binding.ItemFiltersBindingImpl;
import app.binding.ImageReviewBinding;
import app.binding.ItemInstaImagesBindingImpl;
import app.binding.ConnectNowBinding;
import app.binding.ItemInstagramPersonalBindingImpl;
import app.binding.EarnMoreBinding;
import app.binding.LinkSubmissionBindingImpl;
import app.binding.SingleTextBinding;
import app.binding.CampaignTasksBinding;
import app.binding.RankItemBinding;
import app.binding.WelcomeGetStartedBinding;
import app.binding.ItemNotificationsBindingImpl;
import app.binding.PaymentModeBinding;
import app.binding.MediaItemBinding;
import app.binding.ItemPollDateBindingImpl;
import app.binding.ItemPollMultipleChoiceBindingImpl;
import app.binding.PollParagraphBindingImpl;
import app.binding.PollsReferBinding;
import app.binding.PollsBinding;
import app.binding.ReferEarnBindingImpl;
import app.binding.ItemReferableCampaignBindingImpl;
import app.binding.ImageCardBinding;
import app.binding.ItemSlotFullSectionHeaderBindingImpl;
import app.binding.PaymentStepBinding;
import app.binding.ItemTagsHashtagsBindingImpl;
import app.binding.TaskStepsBinding;
import app.binding.UpiBinding;
import app.binding.ImageItemBinding;
import app.binding.TaskItemBinding;
import app.binding.RankItemBindingImpl;
import app.binding.LeaderboardItemBinding;
import app.binding.StepItemBindingImpl;
import app.binding.VideoItemBinding;
import app.binding.LinksContainerBinding;
import app.binding.MediaCaptionBinding;
import app.binding.DoodleHeaderBinding;
import app.binding.PhotosBinding;
import app.binding.PurchaseBinding;
import app.binding.EarningsDetailBinding;
import app.binding.ShareBinding;
import app.binding.ShareAppLayoutBindingImpl;
import app.binding.InfoLabelBinding;
import app.binding.TagsBindingImpl;
import app.binding.TagItemBinding;
import app.binding.OnboardingItemBinding;
import app.binding.AddPaymentBinding;
import app.binding.VideoThumbnailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The only shared state is the static layoutIdLookup; the class has no instance fields, so one
 * instance can serve any number of callers. Each call works from its arguments, that table and, in
 * getLayoutId, reflection.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". An ordinal of 0 would therefore make its
   * layout unreachable even with a matching case below.
   */
  private static final int LAYOUT_ACTIVITYADDBANKDETAILS = 1;
  /**
   * Ordinals must stay distinct, because two equal constants inside one batch switch would be a
   * duplicate case label and fail to compile. They must also stay contiguous with the batch
   * ranges, since getDataBinder picks the method by arithmetic on the ordinal alone.
   */
  private static final int LAYOUT_ACTIVITYBASICINFO = 2;
  /**
   * Ordinal 3 gives (3 - 1) / 50 = 0, so its layout is handled by createBindingsBatch0, like every
   * ordinal from 1 through 50.
   */
  private static final int LAYOUT_ACTIVITYCAMPAIGNDETAIL = 3;
  private static final int LAYOUT_ACTIVITYCAMPAIGNSTATUS = 4;
  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 5;
  private static final int LAYOUT_ACTIVITYEARNINGDASHBOARD = 6;
  private static final int LAYOUT_ACTIVITYFILTER = 7;
  private static final int LAYOUT_ACTIVITYHELPDESKVIDEOS = 8;
  /**
   * Ordinal 9 gives (9 - 1) / 50 = 0 and is also served by batch 0; its case there builds
   * MainNavBinding.
   */
  private static final int LAYOUT_ACTIVITYHOME = 9;
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 10;
  private static final int LAYOUT_ACTIVITYINSTAGRAMBENEFITS = 11;
  private static final int LAYOUT_ACTIVITYINSTAGRAMENGAGEMENT = 12;
  private static final int LAYOUT_ACTIVITYINSTAGRAMHANDLES = 13;
  private static final int LAYOUT_ACTIVITYINSTAGRAMPOSTLIST = 14;
  private static final int LAYOUT_ACTIVITYLEADERBOARDRANK = 15;
  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 16;
  /**
   * The case for this ordinal builds FragmentContainerBindingImpl, while ordinal 25 builds
   * FragmentContainerBinding. These are two different classes that differ only by the Impl suffix,
   * so a caller casting the result must use the one its layout's case constructs.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;
  private static final int LAYOUT_ACTIVITYMYPOST = 18;
  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 19;
  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 20;
  /**
   * The case for ordinal 21 constructs PaymentModeAdapter, and ordinal 133 constructs
   * PaymentModeBinding. The class returned for a layout is fixed by its case in the batch methods,
   * not by any similarity of names.
   */
  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 21;
  private static final int LAYOUT_ACTIVITYREFERMYMONEY = 22;
  private static final int LAYOUT_ACTIVITYREFERABLECAMPAIGNDETAIL = 23;
  private static final int LAYOUT_ACTIVITYSEARCH = 24;
  /**
   * Ordinal 25 builds FragmentContainerBinding, while ordinal 17 builds
   * FragmentContainerBindingImpl; see the note above ordinal 17.
   */
  private static final int LAYOUT_ACTIVITYSTEPDETAIL = 25;
  private static final int LAYOUT_ACTIVITYTASK = 26;
  private static final int LAYOUT_ACTIVITYTOKENLOGIN = 27;
  private static final int LAYOUT_ACTIVITYUPLOADINSTAGRAMPROFILE = 28;
  private static final int LAYOUT_ACTIVITYUPLOADPOST = 29;
  private static final int LAYOUT_ACTIVITYUSERANALYTICS = 30;
  private static final int LAYOUT_ACTIVITYVIDEOPLAYERACTIVITY = 31;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 32;
  /**
   * The key for this ordinal is spelled bottom_sheet_next_step_dialog, while the next five use the
   * prefix bottomsheet_. The tag literal in the matching case follows the same spelling, so the
   * two must change together.
   */
  private static final int LAYOUT_BOTTOMSHEETNEXTSTEPDIALOG = 33;
  private static final int LAYOUT_BOTTOMSHEETBIRTHDAY = 34;
  /**
   * Ordinal 35 builds AccountTypeBinding in batch 0, while ordinal 51 builds
   * AccountTypeBindingImpl in batch 1. These are separate classes in separate methods.
   */
  private static final int LAYOUT_BOTTOMSHEETINSTAGRAMCONNECTSTEPDETAIL = 35;
  private static final int LAYOUT_BOTTOMSHEETLASTTASK = 36;
  private static final int LAYOUT_BOTTOMSHEETREFERRALCODE = 37;
  private static final int LAYOUT_BOTTOMSHEETSTARTEARNING = 38;
  private static final int LAYOUT_CAMPAIGNTYPELAYOUT = 39;
  private static final int LAYOUT_CAPTIONWIDGET = 40;
  private static final int LAYOUT_DIALOGSUBMISSIONSUCCESSFUL = 41;
  private static final int LAYOUT_FRAGMENTADDBANKDETAIL = 42;
  private static final int LAYOUT_FRAGMENTADDINTEREST = 43;
  private static final int LAYOUT_FRAGMENTADDPAYTMDETAIL = 44;
  private static final int LAYOUT_FRAGMENTADDUPIDETAIL = 45;
  private static final int LAYOUT_FRAGMENTALLCAMPAIGNLIST = 46;
  private static final int LAYOUT_FRAGMENTBASICINFO = 47;
  private static final int LAYOUT_FRAGMENTBASICINFOCOMPLETE = 48;
  private static final int LAYOUT_FRAGMENTBIRTHDAY = 49;
  /**
   * Ordinal 50 is the last one batch 0 handles: (50 - 1) / 50 = 0, whereas 51 gives (51 - 1) / 50
   * = 1. Adding a layout before this point pushes this layout's ordinal to 51, so its case would
   * have to move into createBindingsBatch1 or it would never be reached.
   */
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINSTAHANDLES = 50;
  /**
   * First ordinal of the 51 to 100 range that getDataBinder sends to createBindingsBatch1; its
   * case builds AccountTypeBindingImpl, not the AccountTypeBinding used for ordinal 35.
   */
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINSTAGRAMCONNECT = 51;
  private static final int LAYOUT_FRAGMENTCAMPAIGNTYPEONBOARDINGVIDEOFRAGMENT = 52;
  private static final int LAYOUT_FRAGMENTCOMMENTS = 53;
  private static final int LAYOUT_FRAGMENTCONFIRMINSTAGRAMDETAILS = 54;
  private static final int LAYOUT_FRAGMENTCONNECTFACEBOOK = 55;
  private static final int LAYOUT_FRAGMENTCONNECTINSTAGRAM = 56;
  private static final int LAYOUT_FRAGMENTCONNECTWHATSAPP = 57;
  private static final int LAYOUT_FRAGMENTCONNECTYOUTUBE = 58;
  private static final int LAYOUT_FRAGMENTDIALOGCOMPLETESTEP = 59;
  private static final int LAYOUT_FRAGMENTDIALOGGETHELP = 60;
  private static final int LAYOUT_FRAGMENTDIALOGINSTAGRAMPOST = 61;
  private static final int LAYOUT_FRAGMENTDIALOGINSTAGRAMPROFILESETTING = 62;
  private static final int LAYOUT_FRAGMENTDIALOGLEADERBOARDSHARE = 63;
  private static final int LAYOUT_FRAGMENTDIALOGLOGOUT = 64;
  private static final int LAYOUT_FRAGMENTDIALOGMICROINTERACTION = 65;
  /**
   * Ordinal 66 and ordinal 72 both build RetryDialogBinding. They stay separate entries because
   * each case checks its own tag string.
   */
  private static final int LAYOUT_FRAGMENTDIALOGMOBILEALREADYUSED = 66;
  private static final int LAYOUT_FRAGMENTDIALOGONBOARDINGDISMISSVIDEO = 67;
  private static final int LAYOUT_FRAGMENTDIALOGPAYOUTDETAIL = 68;
  private static final int LAYOUT_FRAGMENTDIALOGPRODUCTUNAVAILABLE = 69;
  private static final int LAYOUT_FRAGMENTDIALOGPROFESSIONALINSTAGRAM = 70;
  private static final int LAYOUT_FRAGMENTDIALOGPURCHASEPRODUCT = 71;
  /**
   * Shares RetryDialogBinding with ordinal 66; a view tagged for ordinal 66's layout is still
   * rejected when looked up under this ordinal.
   */
  private static final int LAYOUT_FRAGMENTDIALOGSCREENSHOTUPLOADERROR = 72;
  private static final int LAYOUT_FRAGMENTDIALOGSUBMISSIONREMINDER = 73;
  private static final int LAYOUT_FRAGMENTDISCUSSIONS = 74;
  private static final int LAYOUT_FRAGMENTFILTERS = 75;
  private static final int LAYOUT_FRAGMENTHELPDESK = 76;
  private static final int LAYOUT_FRAGMENTHELPDESKFAQ = 77;
  private static final int LAYOUT_FRAGMENTHELPDESKVIDEOS = 78;
  private static final int LAYOUT_FRAGMENTHOME = 79;
  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 80;
  private static final int LAYOUT_FRAGMENTINELIGIBILITYBOTTOMSHEET = 81;
  private static final int LAYOUT_FRAGMENTINSTAGRAMBENEFITS = 82;
  private static final int LAYOUT_FRAGMENTINSTAGRAMCONNECTERROR = 83;
  private static final int LAYOUT_FRAGMENTINSTAGRAMONBOARDING = 84;
  private static final int LAYOUT_FRAGMENTINSTAGRAMPOSTLIST = 85;
  private static final int LAYOUT_FRAGMENTINSTAGRAMPRIVATEACCOUNT = 86;
  private static final int LAYOUT_FRAGMENTLESSFOLLOWERS = 87;
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 88;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 89;
  /**
   * Ordinal 90 builds InstagramVerificationBinding, while ordinal 105 builds
   * InstagramVerificationBindingImpl, a separate class handled in batch 2.
   */
  private static final int LAYOUT_FRAGMENTOCR = 90;
  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 91;
  private static final int LAYOUT_FRAGMENTPERSONALCAMPAIGNLIST = 92;
  private static final int LAYOUT_FRAGMENTPHONEDETAIL = 93;
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 94;
  private static final int LAYOUT_FRAGMENTPROFILE = 95;
  private static final int LAYOUT_FRAGMENTPROFILECOMPLETED = 96;
  private static final int LAYOUT_FRAGMENTPROFILESETTING = 97;
  private static final int LAYOUT_FRAGMENTREPLIES = 98;
  private static final int LAYOUT_FRAGMENTSECURITYSETTINGS = 99;
  /**
   * Ordinal 100 is the top of batch 1: (100 - 1) / 50 = 1, while 101 gives (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSELECTCAMPAIGNTYPE = 100;
  /**
   * First ordinal of the 101 to 150 range served by createBindingsBatch2.
   */
  private static final int LAYOUT_FRAGMENTSTEPDETAIL = 101;
  private static final int LAYOUT_FRAGMENTSTEPLISTING = 102;
  private static final int LAYOUT_FRAGMENTTASKLIST = 103;
  private static final int LAYOUT_FRAGMENTTUTORIAL = 104;
  /**
   * Ordinal 105 builds InstagramVerificationBindingImpl; compare ordinal 90 above, which builds
   * the class without the Impl suffix.
   */
  private static final int LAYOUT_FRAGMENTUPLOADINSTAGRAMPROFILE = 105;
  private static final int LAYOUT_FRAGMENTUPLOADINSTAGRAMQR = 106;
  private static final int LAYOUT_FRAGMENTVIDEOVIEWER = 107;
  private static final int LAYOUT_FRAGMENTWELCOME = 108;
  private static final int LAYOUT_FRAGMENTWELCOMEVARIANT = 109;
  private static final int LAYOUT_GETHELPWIDGET = 110;
  private static final int LAYOUT_HTMLWIDGET = 111;
  private static final int LAYOUT_HTMLWIDGETUGC = 112;
  private static final int LAYOUT_INSTAGRAMANALYTICSNAVIGATIONLAYOUT = 113;
  private static final int LAYOUT_INSTAGRAMCONNECTPROFESSIONALCARD = 114;
  private static final int LAYOUT_ITEMADDPHOTO = 115;
  private static final int LAYOUT_ITEMALLCAMPAIGN = 116;
  /**
   * Ordinal 117 builds MediaCaptionBindingImpl, while ordinal 155 builds MediaCaptionBinding in
   * batch 3.
   */
  private static final int LAYOUT_ITEMCAPTIONMEDIA = 117;
  private static final int LAYOUT_ITEMCOMMENTSPOST = 118;
  private static final int LAYOUT_ITEMDISCUSSIONSIMAGE = 119;
  private static final int LAYOUT_ITEMDISCUSSIONSTEXT = 120;
  private static final int LAYOUT_ITEMFILTERS = 121;
  private static final int LAYOUT_ITEMIMAGEVIEWER = 122;
  private static final int LAYOUT_ITEMINSTAIMAGES = 123;
  private static final int LAYOUT_ITEMINSTAGRAMNOTCONNECTED = 124;
  private static final int LAYOUT_ITEMINSTAGRAMPERSONAL = 125;
  private static final int LAYOUT_ITEMINSTAGRAMPROFESSIONAL = 126;
  private static final int LAYOUT_ITEMLINKS = 127;
  private static final int LAYOUT_ITEMLOCATION = 128;
  private static final int LAYOUT_ITEMMYFEED = 129;
  /**
   * Ordinal 130 builds RankItemBinding, and ordinal 150 builds RankItemBindingImpl; both are
   * handled in batch 2.
   */
  private static final int LAYOUT_ITEMMYLEADERBOARD = 130;
  private static final int LAYOUT_ITEMMYFIRSTMYMONEY = 131;
  private static final int LAYOUT_ITEMNOTIFICATIONS = 132;
  /**
   * Ordinal 133 builds PaymentModeBinding, not the PaymentModeAdapter that ordinal 21 constructs.
   */
  private static final int LAYOUT_ITEMPAYMENTMODES = 133;
  private static final int LAYOUT_ITEMPHOTO = 134;
  private static final int LAYOUT_ITEMPOLLDATE = 135;
  private static final int LAYOUT_ITEMPOLLMULTIPLECHOICE = 136;
  private static final int LAYOUT_ITEMPOLLPARAGRAPH = 137;
  private static final int LAYOUT_ITEMPOLLREDIRECTION = 138;
  private static final int LAYOUT_ITEMPOLLSINGLECHOICE = 139;
  private static final int LAYOUT_ITEMREFERCARD = 140;
  private static final int LAYOUT_ITEMREFERABLECAMPAIGN = 141;
  private static final int LAYOUT_ITEMREJECTEDMEDIAPROOF = 142;
  private static final int LAYOUT_ITEMSLOTFULLSECTIONHEADER = 143;
  private static final int LAYOUT_ITEMSTEPSCAMPAIGNDETAIL = 144;
  private static final int LAYOUT_ITEMTAGSHASHTAGS = 145;
  private static final int LAYOUT_ITEMTASKSCAMPAIGNDETAIL = 146;
  private static final int LAYOUT_ITEMUPISUGGESTION = 147;
  private static final int LAYOUT_ITEMVIDEOVIEWER = 148;
  /**
   * The keys from here to ordinal 153 use the prefix items_ rather than item_, and each tag
   * literal in the batch methods repeats that exact prefix.
   */
  private static final int LAYOUT_ITEMSALLTASK = 149;
  /**
   * Ordinal 150 is the last one batch 2 handles: (150 - 1) / 50 = 2. Its case builds
   * RankItemBindingImpl.
   */
  private static final int LAYOUT_ITEMSLEADERBOARDRANK = 150;
  /**
   * Ordinal 151 gives (151 - 1) / 50 = 3, the first ordinal of createBindingsBatch3, which covers
   * 151 through 167.
   */
  private static final int LAYOUT_ITEMSLEADERBOARDUSERRANK = 151;
  private static final int LAYOUT_ITEMSSTEPSLISTING = 152;
  private static final int LAYOUT_ITEMSVIDEOCOLLECTION = 153;
  private static final int LAYOUT_LINKWIDGET = 154;
  /**
   * Ordinal 155 builds MediaCaptionBinding; compare ordinal 117, which builds
   * MediaCaptionBindingImpl.
   */
  private static final int LAYOUT_MEDIACAPTIONWIDGET = 155;
  private static final int LAYOUT_PAYMENTFAILEDCARD = 156;
  private static final int LAYOUT_PHOTOWIDGET = 157;
  private static final int LAYOUT_PRODUCTPURCHASEWIDGET = 158;
  private static final int LAYOUT_RECYCLERMYEARNING = 159;
  private static final int LAYOUT_REFEREARNDIALOGFRAGMENT = 160;
  private static final int LAYOUT_SHAREAPPLAYOUT = 161;
  private static final int LAYOUT_SOCIALPROOFWIDGET = 162;
  private static final int LAYOUT_TAGSHASHTAGSWIDGET = 163;
  private static final int LAYOUT_TAGSLISTITEM = 164;
  private static final int LAYOUT_TUTORIALPAGERFRAGMENT = 165;
  private static final int LAYOUT_UPDATEBANKLAYOUT = 166;
  /**
   * The highest ordinal, 167, equals the capacity given to layoutIdLookup below; (167 - 1) / 50 =
   * 3, so batch 3 is the last method the dispatch needs. An ordinal of 201 or more would give a
   * quotient of 4, which has no case and would make getDataBinder return null.
   */
  private static final int LAYOUT_VIDEOWIDGET = 167;

  /**
   * Keys are the layoutId values callers pass to getDataBinder; values are the ordinals declared
   * above. The initial capacity of 167 matches the 167 put calls in the static block, so filling
   * the table does not have to grow it. Class initialisation finishes before any method reads it,
   * so readers always see the full table.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(167);

  static {
    // Each put pairs one layout key with its ordinal, in ascending ordinal order from 1 to 167. A
    // layout left out here makes getDataBinder return null for it even when a batch method has a
    // case for its ordinal. If two lines used the same key, the later put would replace the
    // earlier ordinal.
    layoutIdLookup.put(R.layout.activity_addbankdetails, LAYOUT_ACTIVITYADDBANKDETAILS);
    layoutIdLookup.put(R.layout.activity_basic_info, LAYOUT_ACTIVITYBASICINFO);
    layoutIdLookup.put(R.layout.activity_campaign_detail, LAYOUT_ACTIVITYCAMPAIGNDETAIL);
    layoutIdLookup.put(R.layout.activity_campaign_status, LAYOUT_ACTIVITYCAMPAIGNSTATUS);
    layoutIdLookup.put(R.layout.activity_completeprofile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    layoutIdLookup.put(R.layout.activity_earningdashboard, LAYOUT_ACTIVITYEARNINGDASHBOARD);
    layoutIdLookup.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    layoutIdLookup.put(R.layout.activity_help_desk_videos, LAYOUT_ACTIVITYHELPDESKVIDEOS);
    layoutIdLookup.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIdLookup.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    layoutIdLookup.put(R.layout.activity_instagram_benefits, LAYOUT_ACTIVITYINSTAGRAMBENEFITS);
    layoutIdLookup.put(R.layout.activity_instagram_engagement, LAYOUT_ACTIVITYINSTAGRAMENGAGEMENT);
    layoutIdLookup.put(R.layout.activity_instagram_handles, LAYOUT_ACTIVITYINSTAGRAMHANDLES);
    layoutIdLookup.put(R.layout.activity_instagram_post_list, LAYOUT_ACTIVITYINSTAGRAMPOSTLIST);
    layoutIdLookup.put(R.layout.activity_leaderboard_rank, LAYOUT_ACTIVITYLEADERBOARDRANK);
    layoutIdLookup.put(R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    layoutIdLookup.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdLookup.put(R.layout.activity_my_post, LAYOUT_ACTIVITYMYPOST);
    layoutIdLookup.put(R.layout.activity_paymentdetail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    layoutIdLookup.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    layoutIdLookup.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    layoutIdLookup.put(R.layout.activity_refer_mymoney, LAYOUT_ACTIVITYREFERMYMONEY);
    layoutIdLookup.put(R.layout.activity_referable_campaign_detail, LAYOUT_ACTIVITYREFERABLECAMPAIGNDETAIL);
    layoutIdLookup.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdLookup.put(R.layout.activity_step_detail, LAYOUT_ACTIVITYSTEPDETAIL);
    layoutIdLookup.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    layoutIdLookup.put(R.layout.activity_token_login, LAYOUT_ACTIVITYTOKENLOGIN);
    layoutIdLookup.put(R.layout.activity_upload_instagram_profile, LAYOUT_ACTIVITYUPLOADINSTAGRAMPROFILE);
    layoutIdLookup.put(R.layout.activity_upload_post, LAYOUT_ACTIVITYUPLOADPOST);
    layoutIdLookup.put(R.layout.activity_user_analytics, LAYOUT_ACTIVITYUSERANALYTICS);
    layoutIdLookup.put(R.layout.activity_video_player_activity, LAYOUT_ACTIVITYVIDEOPLAYERACTIVITY);
    layoutIdLookup.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The only key spelled bottom_sheet_ rather than bottomsheet_; getLayoutId would resolve the
    // tag layout/bottom_sheet_next_step_dialog_0 to this same key, because it reads the field
    // named by the text between the prefix and suffix.
    layoutIdLookup.put(R.layout.bottom_sheet_next_step_dialog, LAYOUT_BOTTOMSHEETNEXTSTEPDIALOG);
    layoutIdLookup.put(R.layout.bottomsheet_birthday, LAYOUT_BOTTOMSHEETBIRTHDAY);
    layoutIdLookup.put(R.layout.bottomsheet_instagram_connect_step_detail, LAYOUT_BOTTOMSHEETINSTAGRAMCONNECTSTEPDETAIL);
    layoutIdLookup.put(R.layout.bottomsheet_last_task, LAYOUT_BOTTOMSHEETLASTTASK);
    layoutIdLookup.put(R.layout.bottomsheet_referralcode, LAYOUT_BOTTOMSHEETREFERRALCODE);
    layoutIdLookup.put(R.layout.bottomsheet_start_earning, LAYOUT_BOTTOMSHEETSTARTEARNING);
    layoutIdLookup.put(R.layout.campaign_type_layout, LAYOUT_CAMPAIGNTYPELAYOUT);
    layoutIdLookup.put(R.layout.caption_widget, LAYOUT_CAPTIONWIDGET);
    layoutIdLookup.put(R.layout.dialog_submission_successful, LAYOUT_DIALOGSUBMISSIONSUCCESSFUL);
    layoutIdLookup.put(R.layout.fragment_add_bank_detail, LAYOUT_FRAGMENTADDBANKDETAIL);
    layoutIdLookup.put(R.layout.fragment_add_interest, LAYOUT_FRAGMENTADDINTEREST);
    layoutIdLookup.put(R.layout.fragment_add_paytm_detail, LAYOUT_FRAGMENTADDPAYTMDETAIL);
    layoutIdLookup.put(R.layout.fragment_add_upi_detail, LAYOUT_FRAGMENTADDUPIDETAIL);
    layoutIdLookup.put(R.layout.fragment_all_campaign_list, LAYOUT_FRAGMENTALLCAMPAIGNLIST);
    layoutIdLookup.put(R.layout.fragment_basic_info, LAYOUT_FRAGMENTBASICINFO);
    layoutIdLookup.put(R.layout.fragment_basic_info_complete, LAYOUT_FRAGMENTBASICINFOCOMPLETE);
    layoutIdLookup.put(R.layout.fragment_birthday, LAYOUT_FRAGMENTBIRTHDAY);
    layoutIdLookup.put(R.layout.fragment_bottomsheet_insta_handles, LAYOUT_FRAGMENTBOTTOMSHEETINSTAHANDLES);
    layoutIdLookup.put(R.layout.fragment_bottomsheet_instagram_connect, LAYOUT_FRAGMENTBOTTOMSHEETINSTAGRAMCONNECT);
    // The longest key in the table; its tag literal in batch 1 is
    // layout/fragment_campaign_type_onboarding_video_fragment_0, and a single changed character on
    // either side makes that case throw.
    layoutIdLookup.put(R.layout.fragment_campaign_type_onboarding_video_fragment, LAYOUT_FRAGMENTCAMPAIGNTYPEONBOARDINGVIDEOFRAGMENT);
    layoutIdLookup.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    layoutIdLookup.put(R.layout.fragment_confirm_instagram_details, LAYOUT_FRAGMENTCONFIRMINSTAGRAMDETAILS);
    layoutIdLookup.put(R.layout.fragment_connect_facebook, LAYOUT_FRAGMENTCONNECTFACEBOOK);
    layoutIdLookup.put(R.layout.fragment_connect_instagram, LAYOUT_FRAGMENTCONNECTINSTAGRAM);
    layoutIdLookup.put(R.layout.fragment_connect_whatsapp, LAYOUT_FRAGMENTCONNECTWHATSAPP);
    layoutIdLookup.put(R.layout.fragment_connect_youtube, LAYOUT_FRAGMENTCONNECTYOUTUBE);
    layoutIdLookup.put(R.layout.fragment_dialog_complete_step, LAYOUT_FRAGMENTDIALOGCOMPLETESTEP);
    layoutIdLookup.put(R.layout.fragment_dialog_get_help, LAYOUT_FRAGMENTDIALOGGETHELP);
    layoutIdLookup.put(R.layout.fragment_dialog_instagram_post, LAYOUT_FRAGMENTDIALOGINSTAGRAMPOST);
    layoutIdLookup.put(R.layout.fragment_dialog_instagram_profile_setting, LAYOUT_FRAGMENTDIALOGINSTAGRAMPROFILESETTING);
    layoutIdLookup.put(R.layout.fragment_dialog_leaderboard_share, LAYOUT_FRAGMENTDIALOGLEADERBOARDSHARE);
    layoutIdLookup.put(R.layout.fragment_dialog_logout, LAYOUT_FRAGMENTDIALOGLOGOUT);
    layoutIdLookup.put(R.layout.fragment_dialog_micro_interaction, LAYOUT_FRAGMENTDIALOGMICROINTERACTION);
    layoutIdLookup.put(R.layout.fragment_dialog_mobile_already_used, LAYOUT_FRAGMENTDIALOGMOBILEALREADYUSED);
    layoutIdLookup.put(R.layout.fragment_dialog_onboarding_dismiss_video, LAYOUT_FRAGMENTDIALOGONBOARDINGDISMISSVIDEO);
    layoutIdLookup.put(R.layout.fragment_dialog_payout_detail, LAYOUT_FRAGMENTDIALOGPAYOUTDETAIL);
    layoutIdLookup.put(R.layout.fragment_dialog_product_unavailable, LAYOUT_FRAGMENTDIALOGPRODUCTUNAVAILABLE);
    layoutIdLookup.put(R.layout.fragment_dialog_professional_instagram, LAYOUT_FRAGMENTDIALOGPROFESSIONALINSTAGRAM);
    layoutIdLookup.put(R.layout.fragment_dialog_purchase_product, LAYOUT_FRAGMENTDIALOGPURCHASEPRODUCT);
    layoutIdLookup.put(R.layout.fragment_dialog_screenshot_upload_error, LAYOUT_FRAGMENTDIALOGSCREENSHOTUPLOADERROR);
    layoutIdLookup.put(R.layout.fragment_dialog_submission_reminder, LAYOUT_FRAGMENTDIALOGSUBMISSIONREMINDER);
    layoutIdLookup.put(R.layout.fragment_discussions, LAYOUT_FRAGMENTDISCUSSIONS);
    layoutIdLookup.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    layoutIdLookup.put(R.layout.fragment_helpdesk, LAYOUT_FRAGMENTHELPDESK);
    layoutIdLookup.put(R.layout.fragment_helpdesk_faq, LAYOUT_FRAGMENTHELPDESKFAQ);
    layoutIdLookup.put(R.layout.fragment_helpdesk_videos, LAYOUT_FRAGMENTHELPDESKVIDEOS);
    // As a round trip, getLayoutId("layout/fragment_home_0") reads the field named fragment_home,
    // which is this key, and looking that key up here yields ordinal 79.
    layoutIdLookup.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdLookup.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    layoutIdLookup.put(R.layout.fragment_ineligibility_bottomsheet, LAYOUT_FRAGMENTINELIGIBILITYBOTTOMSHEET);
    layoutIdLookup.put(R.layout.fragment_instagram_benefits, LAYOUT_FRAGMENTINSTAGRAMBENEFITS);
    layoutIdLookup.put(R.layout.fragment_instagram_connect_error, LAYOUT_FRAGMENTINSTAGRAMCONNECTERROR);
    layoutIdLookup.put(R.layout.fragment_instagram_onboarding, LAYOUT_FRAGMENTINSTAGRAMONBOARDING);
    layoutIdLookup.put(R.layout.fragment_instagram_post_list, LAYOUT_FRAGMENTINSTAGRAMPOSTLIST);
    layoutIdLookup.put(R.layout.fragment_instagram_private_account, LAYOUT_FRAGMENTINSTAGRAMPRIVATEACCOUNT);
    layoutIdLookup.put(R.layout.fragment_less_followers, LAYOUT_FRAGMENTLESSFOLLOWERS);
    layoutIdLookup.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIdLookup.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    layoutIdLookup.put(R.layout.fragment_ocr, LAYOUT_FRAGMENTOCR);
    layoutIdLookup.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    layoutIdLookup.put(R.layout.fragment_personal_campaign_list, LAYOUT_FRAGMENTPERSONALCAMPAIGNLIST);
    layoutIdLookup.put(R.layout.fragment_phone_detail, LAYOUT_FRAGMENTPHONEDETAIL);
    layoutIdLookup.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    layoutIdLookup.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdLookup.put(R.layout.fragment_profile_completed, LAYOUT_FRAGMENTPROFILECOMPLETED);
    layoutIdLookup.put(R.layout.fragment_profile_setting, LAYOUT_FRAGMENTPROFILESETTING);
    layoutIdLookup.put(R.layout.fragment_replies, LAYOUT_FRAGMENTREPLIES);
    layoutIdLookup.put(R.layout.fragment_security_settings, LAYOUT_FRAGMENTSECURITYSETTINGS);
    layoutIdLookup.put(R.layout.fragment_select_campaign_type, LAYOUT_FRAGMENTSELECTCAMPAIGNTYPE);
    layoutIdLookup.put(R.layout.fragment_step_detail, LAYOUT_FRAGMENTSTEPDETAIL);
    layoutIdLookup.put(R.layout.fragment_step_listing, LAYOUT_FRAGMENTSTEPLISTING);
    layoutIdLookup.put(R.layout.fragment_tasklist, LAYOUT_FRAGMENTTASKLIST);
    layoutIdLookup.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIdLookup.put(R.layout.fragment_upload_instagram_profile, LAYOUT_FRAGMENTUPLOADINSTAGRAMPROFILE);
    layoutIdLookup.put(R.layout.fragment_upload_instagram_qr, LAYOUT_FRAGMENTUPLOADINSTAGRAMQR);
    layoutIdLookup.put(R.layout.fragment_video_viewer, LAYOUT_FRAGMENTVIDEOVIEWER);
    layoutIdLookup.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutIdLookup.put(R.layout.fragment_welcome_variant, LAYOUT_FRAGMENTWELCOMEVARIANT);
    layoutIdLookup.put(R.layout.get_help_widget, LAYOUT_GETHELPWIDGET);
    layoutIdLookup.put(R.layout.html_widget, LAYOUT_HTMLWIDGET);
    layoutIdLookup.put(R.layout.html_widget_ugc, LAYOUT_HTMLWIDGETUGC);
    layoutIdLookup.put(R.layout.instagram_analytics_navigation_layout, LAYOUT_INSTAGRAMANALYTICSNAVIGATIONLAYOUT);
    layoutIdLookup.put(R.layout.instagram_connect_professional_card, LAYOUT_INSTAGRAMCONNECTPROFESSIONALCARD);
    layoutIdLookup.put(R.layout.item_add_photo, LAYOUT_ITEMADDPHOTO);
    layoutIdLookup.put(R.layout.item_all_campaign, LAYOUT_ITEMALLCAMPAIGN);
    layoutIdLookup.put(R.layout.item_caption_media, LAYOUT_ITEMCAPTIONMEDIA);
    layoutIdLookup.put(R.layout.item_comments_post, LAYOUT_ITEMCOMMENTSPOST);
    layoutIdLookup.put(R.layout.item_discussions_image, LAYOUT_ITEMDISCUSSIONSIMAGE);
    layoutIdLookup.put(R.layout.item_discussions_text, LAYOUT_ITEMDISCUSSIONSTEXT);
    layoutIdLookup.put(R.layout.item_filters, LAYOUT_ITEMFILTERS);
    layoutIdLookup.put(R.layout.item_image_viewer, LAYOUT_ITEMIMAGEVIEWER);
    layoutIdLookup.put(R.layout.item_insta_images, LAYOUT_ITEMINSTAIMAGES);
    layoutIdLookup.put(R.layout.item_instagram_not_connected, LAYOUT_ITEMINSTAGRAMNOTCONNECTED);
    layoutIdLookup.put(R.layout.item_instagram_personal, LAYOUT_ITEMINSTAGRAMPERSONAL);
    layoutIdLookup.put(R.layout.item_instagram_professional, LAYOUT_ITEMINSTAGRAMPROFESSIONAL);
    layoutIdLookup.put(R.layout.item_links, LAYOUT_ITEMLINKS);
    layoutIdLookup.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    layoutIdLookup.put(R.layout.item_my_feed, LAYOUT_ITEMMYFEED);
    layoutIdLookup.put(R.layout.item_my_leaderboard, LAYOUT_ITEMMYLEADERBOARD);
    layoutIdLookup.put(R.layout.item_myfirst_mymoney, LAYOUT_ITEMMYFIRSTMYMONEY);
    layoutIdLookup.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    layoutIdLookup.put(R.layout.item_payment_modes, LAYOUT_ITEMPAYMENTMODES);
    layoutIdLookup.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    layoutIdLookup.put(R.layout.item_poll_date, LAYOUT_ITEMPOLLDATE);
    layoutIdLookup.put(R.layout.item_poll_multiple_choice, LAYOUT_ITEMPOLLMULTIPLECHOICE);
    layoutIdLookup.put(R.layout.item_poll_paragraph, LAYOUT_ITEMPOLLPARAGRAPH);
    layoutIdLookup.put(R.layout.item_poll_redirection, LAYOUT_ITEMPOLLREDIRECTION);
    layoutIdLookup.put(R.layout.item_poll_single_choice, LAYOUT_ITEMPOLLSINGLECHOICE);
    layoutIdLookup.put(R.layout.item_refer_card, LAYOUT_ITEMREFERCARD);
    layoutIdLookup.put(R.layout.item_referable_campaign, LAYOUT_ITEMREFERABLECAMPAIGN);
    layoutIdLookup.put(R.layout.item_rejected_media_proof, LAYOUT_ITEMREJECTEDMEDIAPROOF);
    layoutIdLookup.put(R.layout.item_slot_full_section_header, LAYOUT_ITEMSLOTFULLSECTIONHEADER);
    layoutIdLookup.put(R.layout.item_steps_campaign_detail, LAYOUT_ITEMSTEPSCAMPAIGNDETAIL);
    layoutIdLookup.put(R.layout.item_tags_hashtags, LAYOUT_ITEMTAGSHASHTAGS);
    layoutIdLookup.put(R.layout.item_tasks_campaign_detail, LAYOUT_ITEMTASKSCAMPAIGNDETAIL);
    layoutIdLookup.put(R.layout.item_upi_suggestion, LAYOUT_ITEMUPISUGGESTION);
    layoutIdLookup.put(R.layout.item_video_viewer, LAYOUT_ITEMVIDEOVIEWER);
    // The items_ keys sit after every item_ key, keeping the put order aligned with the ascending
    // ordinals 149 through 153.
    layoutIdLookup.put(R.layout.items_all_task, LAYOUT_ITEMSALLTASK);
    layoutIdLookup.put(R.layout.items_leaderboard_rank, LAYOUT_ITEMSLEADERBOARDRANK);
    layoutIdLookup.put(R.layout.items_leaderboard_user_rank, LAYOUT_ITEMSLEADERBOARDUSERRANK);
    layoutIdLookup.put(R.layout.items_steps_listing, LAYOUT_ITEMSSTEPSLISTING);
    layoutIdLookup.put(R.layout.items_video_collection, LAYOUT_ITEMSVIDEOCOLLECTION);
    layoutIdLookup.put(R.layout.link_widget, LAYOUT_LINKWIDGET);
    layoutIdLookup.put(R.layout.media_caption_widget, LAYOUT_MEDIACAPTIONWIDGET);
    layoutIdLookup.put(R.layout.payment_failed_card, LAYOUT_PAYMENTFAILEDCARD);
    layoutIdLookup.put(R.layout.photo_widget, LAYOUT_PHOTOWIDGET);
    layoutIdLookup.put(R.layout.product_purchase_widget, LAYOUT_PRODUCTPURCHASEWIDGET);
    layoutIdLookup.put(R.layout.recycler_myearning, LAYOUT_RECYCLERMYEARNING);
    layoutIdLookup.put(R.layout.refer_earn_dialog_fragment, LAYOUT_REFEREARNDIALOGFRAGMENT);
    layoutIdLookup.put(R.layout.share_app_layout, LAYOUT_SHAREAPPLAYOUT);
    layoutIdLookup.put(R.layout.social_proof_widget, LAYOUT_SOCIALPROOFWIDGET);
    layoutIdLookup.put(R.layout.tags_hashtags_widget, LAYOUT_TAGSHASHTAGSWIDGET);
    layoutIdLookup.put(R.layout.tags_list_item, LAYOUT_TAGSLISTITEM);
    layoutIdLookup.put(R.layout.tutorial_pager_fragment, LAYOUT_TUTORIALPAGERFRAGMENT);
    layoutIdLookup.put(R.layout.update_bank_layout, LAYOUT_UPDATEBANKLAYOUT);
    // Last put, for ordinal 167; the table then holds 167 entries, matching its initial capacity.
    layoutIdLookup.put(R.layout.video_widget, LAYOUT_VIDEOWIDGET);
  }

  /**
   * Handles ordinals 1 to 50. In each case the root view's tag must equal the literal
   * layout/<name>_0 string for that ordinal's layout. The literal is the receiver of equals, so a
   * tag of another type, such as an Integer, compares unequal and reaches the throw rather than
   * failing with a cast error. A match constructs the binding from the given component and view;
   * an id with no case here leaves the switch and yields null.
   */
  private final ViewDataBinding createBindingsBatch0(DataBindingComponent component, View view,
      int id, Object objTag) {
    // Every case block either returns a new binding or throws, so no case falls through into the
    // next one and the order of the cases does not matter.
    switch(id) {
      // Ordinal 1. For example, a view tagged layout/activity_addbankdetails_0 yields a
      // UserProfileToolbarBinding, while one tagged layout/activity_home_0 reaches the throw below
      // even though that string is a valid tag for ordinal 9.
      case LAYOUT_ACTIVITYADDBANKDETAILS: {
        if ("layout/activity_addbankdetails_0".equals(objTag)) {
          return new UserProfileToolbarBinding(component, view);
        }
        // The message adds the received tag through string concatenation, so it shows that
        // object's toString. The tag is never null here because getDataBinder rejects a null tag
        // before calling any batch method.
        throw new IllegalArgumentException("The tag for activity_addbankdetails is invalid. Received: " + objTag);
      }
      // Ordinal 2: the tag must match exactly, including the _0 suffix that getLayoutId also
      // requires, or the IllegalArgumentException below is thrown.
      case  LAYOUT_ACTIVITYBASICINFO: {
        if ("layout/activity_basic_info_0".equals(objTag)) {
          return new ProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_info is invalid. Received: " + objTag);
      }
      // Ordinal 3; ordinal 23 in this same method handles the referable variant of this layout
      // with its own tag literal.
      case  LAYOUT_ACTIVITYCAMPAIGNDETAIL: {
        if ("layout/activity_campaign_detail_0".equals(objTag)) {
          // activity_campaign_detail builds ActivityCampaignDetailBindingImpl.
          // activity_referable_campaign_detail builds ActivityReferableCampaignDetailBindingImpl.
          return new ActivityCampaignDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_campaign_detail is invalid. Received: " + objTag);
      }
      // Ordinal 4 constructs BankUpdateBinding. The class is fixed by this switch, not by the
      // layout name, so renaming the layout means changing this tag literal, the message text and
      // the matching put in the static block together.
      case  LAYOUT_ACTIVITYCAMPAIGNSTATUS: {
        if ("layout/activity_campaign_status_0".equals(objTag)) {
          return new BankUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_campaign_status is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
        if ("layout/activity_completeprofile_0".equals(objTag)) {
          return new ToolbarSkipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_completeprofile is invalid. Received: " + objTag);
      }
      // Ordinal 6. Like every case here, the binding is constructed fresh on each call; nothing is
      // cached, so two calls with the same view produce two binding objects.
      case  LAYOUT_ACTIVITYEARNINGDASHBOARD: {
        if ("layout/activity_earningdashboard_0".equals(objTag)) {
          return new EarningsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earningdashboard is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(objTag)) {
          return new SearchFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYHELPDESKVIDEOS: {
        if ("layout/activity_help_desk_videos_0".equals(objTag)) {
          return new VideosListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_desk_videos is invalid. Received: " + objTag);
      }
      // Ordinal 9; the tag layout/activity_home_0 is the one getLayoutId turns back into this
      // layout's key.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(objTag)) {
          return new MainNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_image_viewer_0".equals(objTag)) {
          return new ImagePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYINSTAGRAMBENEFITS: {
        if ("layout/activity_instagram_benefits_0".equals(objTag)) {
          return new CollapsingTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_benefits is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYINSTAGRAMENGAGEMENT: {
        if ("layout/activity_instagram_engagement_0".equals(objTag)) {
          return new InstagramEngagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_engagement is invalid. Received: " + objTag);
      }
      // Ordinal 13 builds HandleChangeBinding; ordinal 50 at the end of this method builds
      // ChangeHandleBinding, a different class.
      case  LAYOUT_ACTIVITYINSTAGRAMHANDLES: {
        if ("layout/activity_instagram_handles_0".equals(objTag)) {
          return new HandleChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_handles is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYINSTAGRAMPOSTLIST: {
        if ("layout/activity_instagram_post_list_0".equals(objTag)) {
          return new InstagramPostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_post_list is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYLEADERBOARDRANK: {
        if ("layout/activity_leaderboard_rank_0".equals(objTag)) {
          return new LeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leaderboard_rank is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYLOCATIONPICKER: {
        if ("layout/activity_location_picker_0".equals(objTag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + objTag);
      }
      // Ordinal 17 constructs FragmentContainerBindingImpl; ordinal 25 further down constructs
      // FragmentContainerBinding. Code that casts the result has to match the class of its own
      // case.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(objTag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYMYPOST: {
        if ("layout/activity_my_post_0".equals(objTag)) {
          return new AppBarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_post is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
        if ("layout/activity_paymentdetail_0".equals(objTag)) {
          return new PanCardActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paymentdetail is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(objTag)) {
          return new PostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + objTag);
      }
      // Ordinal 21. The return type ViewDataBinding means PaymentModeAdapter must be a
      // ViewDataBinding subtype, so this line type-checks in the same way as every other case.
      case  LAYOUT_ACTIVITYPROFILEDETAIL: {
        if ("layout/activity_profile_detail_0".equals(objTag)) {
          return new PaymentModeAdapter(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + objTag);
      }
      // Ordinal 22; this binding is built only when the tag is exactly
      // layout/activity_refer_mymoney_0.
      case  LAYOUT_ACTIVITYREFERMYMONEY: {
        if ("layout/activity_refer_mymoney_0".equals(objTag)) {
          // activity_refer_mymoney builds ReferralBindingImpl. share_app_layout builds
          // ShareAppLayoutBindingImpl.
          return new ReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer_mymoney is invalid. Received: " + objTag);
      }
      // Ordinal 23 builds a separate class from ordinal 3, although both layouts show campaign
      // details.
      case  LAYOUT_ACTIVITYREFERABLECAMPAIGNDETAIL: {
        if ("layout/activity_referable_campaign_detail_0".equals(objTag)) {
          return new ActivityReferableCampaignDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referable_campaign_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(objTag)) {
          return new SearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + objTag);
      }
      // Ordinal 25 builds FragmentContainerBinding, without the Impl suffix used for ordinal 17.
      case  LAYOUT_ACTIVITYSTEPDETAIL: {
        if ("layout/activity_step_detail_0".equals(objTag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYTASK: {
        if ("layout/activity_task_0".equals(objTag)) {
          return new ToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYTOKENLOGIN: {
        if ("layout/activity_token_login_0".equals(objTag)) {
          return new TokenLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_login is invalid. Received: " + objTag);
      }
      // Ordinal 28 builds ConstraintLayoutBinding; ordinal 105 in batch 2 handles a fragment
      // layout of similar name with a different class.
      case  LAYOUT_ACTIVITYUPLOADINSTAGRAMPROFILE: {
        if ("layout/activity_upload_instagram_profile_0".equals(objTag)) {
          return new ConstraintLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_instagram_profile is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYUPLOADPOST: {
        if ("layout/activity_upload_post_0".equals(objTag)) {
          return new ActivityUploadPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_post is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYUSERANALYTICS: {
        if ("layout/activity_user_analytics_0".equals(objTag)) {
          return new InstagramRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_analytics is invalid. Received: " + objTag);
      }
      // Ordinal 31; the layout name itself ends in _activity, so the full tag ends in _activity_0.
      case  LAYOUT_ACTIVITYVIDEOPLAYERACTIVITY: {
        if ("layout/activity_video_player_activity_0".equals(objTag)) {
          // activity_video_player_activity builds ActivityVideoPlayerActivityBindingImpl. fragment_video_viewer
          // builds FragmentVideoViewerBindingImpl.
          return new ActivityVideoPlayerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player_activity is invalid. Received: " + objTag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(objTag)) {
          return new ToolbarWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + objTag);
      }
      // Ordinal 33, the bottom_sheet_ spelling; a tag written as
      // layout/bottomsheet_next_step_dialog_0 would not match and would throw.
      case  LAYOUT_BOTTOMSHEETNEXTSTEPDIALOG: {
        if ("layout/bottom_sheet_next_step_dialog_0".equals(objTag)) {
          return new MaybeLaterPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_next_step_dialog is invalid. Received: " + objTag);
      }
      case  LAYOUT_BOTTOMSHEETBIRTHDAY: {
        if ("layout/bottomsheet_birthday_0".equals(objTag)) {
          return new BirthdayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_birthday is invalid. Received: " + objTag);
      }
      // Ordinal 35 builds AccountTypeBinding; ordinal 51 in batch 1 builds AccountTypeBindingImpl.
      case  LAYOUT_BOTTOMSHEETINSTAGRAMCONNECTSTEPDETAIL: {
        if ("layout/bottomsheet_instagram_connect_step_detail_0".equals(objTag)) {
          return new AccountTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_instagram_connect_step_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_BOTTOMSHEETLASTTASK: {
        if ("layout/bottomsheet_last_task_0".equals(objTag)) {
          return new TaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_last_task is invalid. Received: " + objTag);
      }
      case  LAYOUT_BOTTOMSHEETREFERRALCODE: {
        if ("layout/bottomsheet_referralcode_0".equals(objTag)) {
          return new ReferCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_referralcode is invalid. Received: " + objTag);
      }
      case  LAYOUT_BOTTOMSHEETSTARTEARNING: {
        if ("layout/bottomsheet_start_earning_0".equals(objTag)) {
          return new StartEarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_start_earning is invalid. Received: " + objTag);
      }
      case  LAYOUT_CAMPAIGNTYPELAYOUT: {
        if ("layout/campaign_type_layout_0".equals(objTag)) {
          return new CampaignTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_type_layout is invalid. Received: " + objTag);
      }
      // Ordinal 40 builds CaptionEditBinding; ordinals 117 and 155 build the two media caption
      // classes in later batches.
      case  LAYOUT_CAPTIONWIDGET: {
        if ("layout/caption_widget_0".equals(objTag)) {
          return new CaptionEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_DIALOGSUBMISSIONSUCCESSFUL: {
        if ("layout/dialog_submission_successful_0".equals(objTag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submission_successful is invalid. Received: " + objTag);
      }
      // Ordinal 42; (42 - 1) / 50 = 0, so this layout stays in batch 0 unless nine or more
      // ordinals are inserted before it.
      case  LAYOUT_FRAGMENTADDBANKDETAIL: {
        if ("layout/fragment_add_bank_detail_0".equals(objTag)) {
          return new BankTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_bank_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTADDINTEREST: {
        if ("layout/fragment_add_interest_0".equals(objTag)) {
          return new FragmentAddInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_interest is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTADDPAYTMDETAIL: {
        if ("layout/fragment_add_paytm_detail_0".equals(objTag)) {
          return new PaytmRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_paytm_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTADDUPIDETAIL: {
        if ("layout/fragment_add_upi_detail_0".equals(objTag)) {
          return new AddUpiFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_upi_detail is invalid. Received: " + objTag);
      }
      // Ordinal 46 builds CampaignListLayoutBinding; ordinal 92 in batch 1 builds
      // PersonalCampaignsBindingImpl for the personal list.
      case  LAYOUT_FRAGMENTALLCAMPAIGNLIST: {
        if ("layout/fragment_all_campaign_list_0".equals(objTag)) {
          return new CampaignListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_campaign_list is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTBASICINFO: {
        if ("layout/fragment_basic_info_0".equals(objTag)) {
          return new BasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_info is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTBASICINFOCOMPLETE: {
        if ("layout/fragment_basic_info_complete_0".equals(objTag)) {
          return new ProfileCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_info_complete is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTBIRTHDAY: {
        if ("layout/fragment_birthday_0".equals(objTag)) {
          return new FragmentBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + objTag);
      }
      // Ordinal 50, the last case batch 0 owns. Adding a layout earlier in the order would give
      // this one ordinal 51, and this case would then have to move to createBindingsBatch1.
      case  LAYOUT_FRAGMENTBOTTOMSHEETINSTAHANDLES: {
        if ("layout/fragment_bottomsheet_insta_handles_0".equals(objTag)) {
          return new ChangeHandleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottomsheet_insta_handles is invalid. Received: " + objTag);
      }
    }
    // Reached only for an id with no case in this method; getDataBinder passes that null straight
    // back to its own caller.
    return null;
  }

  /**
   * Handles ordinals 51 to 100 with the same pattern as batch 0: an exact tag match constructs the
   * binding, a mismatch throws IllegalArgumentException naming the layout, and an id without a
   * case yields null.
   */
  private final ViewDataBinding createBindingsBatch1(DataBindingComponent component, View view,
      int id, Object objTag) {
    switch(id) {
      // Ordinal 51, the first case in this method; (51 - 1) / 50 = 1 is why it is here and not in
      // batch 0.
      case  LAYOUT_FRAGMENTBOTTOMSHEETINSTAGRAMCONNECT: {
        if ("layout/fragment_bottomsheet_instagram_connect_0".equals(objTag)) {
          return new AccountTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottomsheet_instagram_connect is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGNTYPEONBOARDINGVIDEOFRAGMENT: {
        if ("layout/fragment_campaign_type_onboarding_video_fragment_0".equals(objTag)) {
          return new VideoPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign_type_onboarding_video_fragment is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(objTag)) {
          return new CommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCONFIRMINSTAGRAMDETAILS: {
        if ("layout/fragment_confirm_instagram_details_0".equals(objTag)) {
          return new InstagramConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_instagram_details is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCONNECTFACEBOOK: {
        if ("layout/fragment_connect_facebook_0".equals(objTag)) {
          return new ConnectFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_facebook is invalid. Received: " + objTag);
      }
      // Ordinal 56 builds AccountSettingsBinding for the Instagram connect fragment; ordinal 55
      // just above builds ConnectFacebookBindingImpl.
      case  LAYOUT_FRAGMENTCONNECTINSTAGRAM: {
        if ("layout/fragment_connect_instagram_0".equals(objTag)) {
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_instagram is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCONNECTWHATSAPP: {
        if ("layout/fragment_connect_whatsapp_0".equals(objTag)) {
          return new FragmentConnectWhatsappBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_whatsapp is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTCONNECTYOUTUBE: {
        if ("layout/fragment_connect_youtube_0".equals(objTag)) {
          return new FragmentConnectYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_youtube is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGCOMPLETESTEP: {
        if ("layout/fragment_dialog_complete_step_0".equals(objTag)) {
          return new StepCompleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_complete_step is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGGETHELP: {
        if ("layout/fragment_dialog_get_help_0".equals(objTag)) {
          return new HelpDeskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_get_help is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGINSTAGRAMPOST: {
        if ("layout/fragment_dialog_instagram_post_0".equals(objTag)) {
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_instagram_post is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGINSTAGRAMPROFILESETTING: {
        if ("layout/fragment_dialog_instagram_profile_setting_0".equals(objTag)) {
          return new PrivacyPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_instagram_profile_setting is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGLEADERBOARDSHARE: {
        if ("layout/fragment_dialog_leaderboard_share_0".equals(objTag)) {
          return new ReferralShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_leaderboard_share is invalid. Received: " + objTag);
      }
      // Ordinal 64 constructs ActivateCardBindingImpl; only the tag literal ties the class to the
      // layout.
      case  LAYOUT_FRAGMENTDIALOGLOGOUT: {
        if ("layout/fragment_dialog_logout_0".equals(objTag)) {
          return new ActivateCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_logout is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGMICROINTERACTION: {
        if ("layout/fragment_dialog_micro_interaction_0".equals(objTag)) {
          return new ShareSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_micro_interaction is invalid. Received: " + objTag);
      }
      // Ordinal 66 builds RetryDialogBinding, the same class that ordinal 72 builds below.
      case  LAYOUT_FRAGMENTDIALOGMOBILEALREADYUSED: {
        if ("layout/fragment_dialog_mobile_already_used_0".equals(objTag)) {
          return new RetryDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_mobile_already_used is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGONBOARDINGDISMISSVIDEO: {
        if ("layout/fragment_dialog_onboarding_dismiss_video_0".equals(objTag)) {
          return new HelpDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_onboarding_dismiss_video is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGPAYOUTDETAIL: {
        if ("layout/fragment_dialog_payout_detail_0".equals(objTag)) {
          return new CampaignPayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_payout_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGPRODUCTUNAVAILABLE: {
        if ("layout/fragment_dialog_product_unavailable_0".equals(objTag)) {
          return new HeaderSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_product_unavailable is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGPROFESSIONALINSTAGRAM: {
        if ("layout/fragment_dialog_professional_instagram_0".equals(objTag)) {
          return new ConnectPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_professional_instagram is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGPURCHASEPRODUCT: {
        if ("layout/fragment_dialog_purchase_product_0".equals(objTag)) {
          return new SubmitNowPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_purchase_product is invalid. Received: " + objTag);
      }
      // Ordinal 72 shares RetryDialogBinding with ordinal 66. The tag check is still separate, so
      // layout/fragment_dialog_mobile_already_used_0 on a view looked up under this ordinal throws
      // here.
      case  LAYOUT_FRAGMENTDIALOGSCREENSHOTUPLOADERROR: {
        if ("layout/fragment_dialog_screenshot_upload_error_0".equals(objTag)) {
          return new RetryDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_screenshot_upload_error is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDIALOGSUBMISSIONREMINDER: {
        if ("layout/fragment_dialog_submission_reminder_0".equals(objTag)) {
          return new FeedbackPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_submission_reminder is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTDISCUSSIONS: {
        if ("layout/fragment_discussions_0".equals(objTag)) {
          return new AskQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discussions is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTFILTERS: {
        if ("layout/fragment_filters_0".equals(objTag)) {
          return new AppBarToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTHELPDESK: {
        if ("layout/fragment_helpdesk_0".equals(objTag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpdesk is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTHELPDESKFAQ: {
        if ("layout/fragment_helpdesk_faq_0".equals(objTag)) {
          return new HelpDeskFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpdesk_faq is invalid. Received: " + objTag);
      }
      // Ordinal 78 builds VideosBinding; ordinal 8 in batch 0 builds VideosListBinding for the
      // activity that shows help desk videos.
      case  LAYOUT_FRAGMENTHELPDESKVIDEOS: {
        if ("layout/fragment_helpdesk_videos_0".equals(objTag)) {
          return new VideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpdesk_videos is invalid. Received: " + objTag);
      }
      // Ordinal 79. For layoutId equal to the fragment_home key, the lookup gives 79 and (79 - 1)
      // / 50 = 1, which is how this method is reached.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(objTag)) {
          return new ProfileTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTIMAGEVIEWER: {
        if ("layout/fragment_image_viewer_0".equals(objTag)) {
          return new ImageViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINELIGIBILITYBOTTOMSHEET: {
        if ("layout/fragment_ineligibility_bottomsheet_0".equals(objTag)) {
          return new IneligibilityReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ineligibility_bottomsheet is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINSTAGRAMBENEFITS: {
        if ("layout/fragment_instagram_benefits_0".equals(objTag)) {
          return new VideoStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instagram_benefits is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINSTAGRAMCONNECTERROR: {
        if ("layout/fragment_instagram_connect_error_0".equals(objTag)) {
          return new ReasonDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instagram_connect_error is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINSTAGRAMONBOARDING: {
        if ("layout/fragment_instagram_onboarding_0".equals(objTag)) {
          return new OnboardingConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instagram_onboarding is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINSTAGRAMPOSTLIST: {
        if ("layout/fragment_instagram_post_list_0".equals(objTag)) {
          return new InstagramPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instagram_post_list is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTINSTAGRAMPRIVATEACCOUNT: {
        if ("layout/fragment_instagram_private_account_0".equals(objTag)) {
          return new PrivateAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instagram_private_account is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTLESSFOLLOWERS: {
        if ("layout/fragment_less_followers_0".equals(objTag)) {
          return new LessFollowersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_less_followers is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(objTag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(objTag)) {
          return new WhatsAppSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + objTag);
      }
      // Ordinal 90 builds InstagramVerificationBinding; ordinal 105 in batch 2 builds
      // InstagramVerificationBindingImpl.
      case  LAYOUT_FRAGMENTOCR: {
        if ("layout/fragment_ocr_0".equals(objTag)) {
          return new InstagramVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTOTPVERIFICATION: {
        if ("layout/fragment_otp_verification_0".equals(objTag)) {
          return new FragmentOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTPERSONALCAMPAIGNLIST: {
        if ("layout/fragment_personal_campaign_list_0".equals(objTag)) {
          return new PersonalCampaignsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_campaign_list is invalid. Received: " + objTag);
      }
      // Ordinal 93, immediately followed by ordinal 94 for the login layout.
      case  LAYOUT_FRAGMENTPHONEDETAIL: {
        if ("layout/fragment_phone_detail_0".equals(objTag)) {
          // fragment_phone_detail builds FragmentPhoneDetailBindingImpl. fragment_phone_login builds FragmentPhoneLoginBindingImpl.
          return new FragmentPhoneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(objTag)) {
          return new FragmentPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + objTag);
      }
      // Ordinal 95 builds FragmentProfileBindingImpl; ordinal 96 and ordinal 97 below build two
      // other profile classes.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(objTag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTPROFILECOMPLETED: {
        if ("layout/fragment_profile_completed_0".equals(objTag)) {
          return new ProfileCompletionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_completed is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTPROFILESETTING: {
        if ("layout/fragment_profile_setting_0".equals(objTag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_setting is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTREPLIES: {
        if ("layout/fragment_replies_0".equals(objTag)) {
          return new ReplyThreadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replies is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTSECURITYSETTINGS: {
        if ("layout/fragment_security_settings_0".equals(objTag)) {
          return new DeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_settings is invalid. Received: " + objTag);
      }
      // Ordinal 100, the last case batch 1 owns: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSELECTCAMPAIGNTYPE: {
        if ("layout/fragment_select_campaign_type_0".equals(objTag)) {
          return new CampaignSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_campaign_type is invalid. Received: " + objTag);
      }
    }
    // Reached only for an id with no case in this method; the null goes back through
    // getDataBinder.
    return null;
  }

  /**
   * Handles ordinals 101 to 150, again returning a new binding on an exact tag match and throwing
   * IllegalArgumentException otherwise.
   */
  private final ViewDataBinding createBindingsBatch2(DataBindingComponent component, View view,
      int id, Object objTag) {
    switch(id) {
      // Ordinal 101, the first case here: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSTEPDETAIL: {
        if ("layout/fragment_step_detail_0".equals(objTag)) {
          return new StepHoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTSTEPLISTING: {
        if ("layout/fragment_step_listing_0".equals(objTag)) {
          return new StepsListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_listing is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_tasklist_0".equals(objTag)) {
          return new FragmentTasklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasklist is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(objTag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + objTag);
      }
      // Ordinal 105 builds InstagramVerificationBindingImpl, not the InstagramVerificationBinding
      // that ordinal 90 builds in batch 1.
      case  LAYOUT_FRAGMENTUPLOADINSTAGRAMPROFILE: {
        if ("layout/fragment_upload_instagram_profile_0".equals(objTag)) {
          return new InstagramVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_instagram_profile is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTUPLOADINSTAGRAMQR: {
        if ("layout/fragment_upload_instagram_qr_0".equals(objTag)) {
          return new InstagramUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_instagram_qr is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTVIDEOVIEWER: {
        if ("layout/fragment_video_viewer_0".equals(objTag)) {
          return new FragmentVideoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_viewer is invalid. Received: " + objTag);
      }
      // Ordinal 108; ordinal 109 just below has its own case and tag.
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(objTag)) {
          // fragment_welcome builds WelcomeBinding. fragment_welcome_variant builds
          // FragmentWelcomeVariantBindingImpl.
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + objTag);
      }
      case  LAYOUT_FRAGMENTWELCOMEVARIANT: {
        if ("layout/fragment_welcome_variant_0".equals(objTag)) {
          return new FragmentWelcomeVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_variant is invalid. Received: " + objTag);
      }
      // Ordinal 110 builds TextOnlyBinding; the constructed class is decided only here.
      case  LAYOUT_GETHELPWIDGET: {
        if ("layout/get_help_widget_0".equals(objTag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_help_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_HTMLWIDGET: {
        if ("layout/html_widget_0".equals(objTag)) {
          return new HtmlContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for html_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_HTMLWIDGETUGC: {
        if ("layout/html_widget_ugc_0".equals(objTag)) {
          return new InstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for html_widget_ugc is invalid. Received: " + objTag);
      }
      case  LAYOUT_INSTAGRAMANALYTICSNAVIGATIONLAYOUT: {
        if ("layout/instagram_analytics_navigation_layout_0".equals(objTag)) {
          return new ViewAnalyticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for instagram_analytics_navigation_layout is invalid. Received: " + objTag);
      }
      case  LAYOUT_INSTAGRAMCONNECTPROFESSIONALCARD: {
        if ("layout/instagram_connect_professional_card_0".equals(objTag)) {
          return new CardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instagram_connect_professional_card is invalid. Received: " + objTag);
      }
      // Ordinal 115 builds ImageBindingImpl; ordinal 134 builds MediaItemBinding for a different
      // photo item layout.
      case  LAYOUT_ITEMADDPHOTO: {
        if ("layout/item_add_photo_0".equals(objTag)) {
          return new ImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_photo is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMALLCAMPAIGN: {
        if ("layout/item_all_campaign_0".equals(objTag)) {
          // item_all_campaign builds CampaignCardBinding. item_referable_campaign builds
          // ItemReferableCampaignBindingImpl.
          return new CampaignCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_campaign is invalid. Received: " + objTag);
      }
      // Ordinal 117 builds MediaCaptionBindingImpl; ordinal 155 in batch 3 builds
      // MediaCaptionBinding.
      case  LAYOUT_ITEMCAPTIONMEDIA: {
        if ("layout/item_caption_media_0".equals(objTag)) {
          return new MediaCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_caption_media is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMCOMMENTSPOST: {
        if ("layout/item_comments_post_0".equals(objTag)) {
          return new ItemCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments_post is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMDISCUSSIONSIMAGE: {
        if ("layout/item_discussions_image_0".equals(objTag)) {
          return new GroupPostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussions_image is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMDISCUSSIONSTEXT: {
        if ("layout/item_discussions_text_0".equals(objTag)) {
          return new PostCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussions_text is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMFILTERS: {
        if ("layout/item_filters_0".equals(objTag)) {
          return new ItemFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filters is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMIMAGEVIEWER: {
        if ("layout/item_image_viewer_0".equals(objTag)) {
          return new ImageReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_viewer is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMINSTAIMAGES: {
        if ("layout/item_insta_images_0".equals(objTag)) {
          return new ItemInstaImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insta_images is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMINSTAGRAMNOTCONNECTED: {
        if ("layout/item_instagram_not_connected_0".equals(objTag)) {
          return new ConnectNowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instagram_not_connected is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMINSTAGRAMPERSONAL: {
        if ("layout/item_instagram_personal_0".equals(objTag)) {
          return new ItemInstagramPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instagram_personal is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMINSTAGRAMPROFESSIONAL: {
        if ("layout/item_instagram_professional_0".equals(objTag)) {
          return new EarnMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instagram_professional is invalid. Received: " + objTag);
      }
      // Ordinal 127 builds LinkSubmissionBindingImpl; ordinal 154 in batch 3 builds
      // LinksContainerBinding for the link widget.
      case  LAYOUT_ITEMLINKS: {
        if ("layout/item_links_0".equals(objTag)) {
          return new LinkSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_links is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(objTag)) {
          // item_location builds SingleTextBinding. item_slot_full_section_header builds
          // ItemSlotFullSectionHeaderBindingImpl, and item_tags_hashtags builds ItemTagsHashtagsBindingImpl. These are three
          // separate classes.
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMMYFEED: {
        if ("layout/item_my_feed_0".equals(objTag)) {
          return new CampaignTasksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_feed is invalid. Received: " + objTag);
      }
      // Ordinal 130 builds RankItemBinding; ordinal 150 at the end of this method builds
      // RankItemBindingImpl.
      case  LAYOUT_ITEMMYLEADERBOARD: {
        if ("layout/item_my_leaderboard_0".equals(objTag)) {
          return new RankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_leaderboard is invalid. Received: " + objTag);
      }
      // Ordinal 131; the key item_myfirst_mymoney sorts after item_my_leaderboard in the put
      // order, and that order is what decides the ordinal.
      case  LAYOUT_ITEMMYFIRSTMYMONEY: {
        if ("layout/item_myfirst_mymoney_0".equals(objTag)) {
          return new WelcomeGetStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myfirst_mymoney is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMNOTIFICATIONS: {
        if ("layout/item_notifications_0".equals(objTag)) {
          return new ItemNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPAYMENTMODES: {
        if ("layout/item_payment_modes_0".equals(objTag)) {
          return new PaymentModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_modes is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(objTag)) {
          return new MediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPOLLDATE: {
        if ("layout/item_poll_date_0".equals(objTag)) {
          // Each poll layout builds its own class. item_poll_single_choice builds PollsBinding,
          // item_poll_date builds ItemPollDateBindingImpl, item_poll_multiple_choice builds
          // ItemPollMultipleChoiceBindingImpl, item_poll_paragraph builds PollParagraphBindingImpl,
          // and item_poll_redirection builds PollsReferBinding.
          return new ItemPollDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_date is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPOLLMULTIPLECHOICE: {
        if ("layout/item_poll_multiple_choice_0".equals(objTag)) {
          return new ItemPollMultipleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_multiple_choice is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPOLLPARAGRAPH: {
        if ("layout/item_poll_paragraph_0".equals(objTag)) {
          return new PollParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_paragraph is invalid. Received: " + objTag);
      }
      // Ordinal 138; the polls sit at ordinals 135 to 139, one case each with its own tag.
      case  LAYOUT_ITEMPOLLREDIRECTION: {
        if ("layout/item_poll_redirection_0".equals(objTag)) {
          return new PollsReferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_redirection is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMPOLLSINGLECHOICE: {
        if ("layout/item_poll_single_choice_0".equals(objTag)) {
          return new PollsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_single_choice is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMREFERCARD: {
        if ("layout/item_refer_card_0".equals(objTag)) {
          return new ReferEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refer_card is invalid. Received: " + objTag);
      }
      // Ordinal 141 builds ItemReferableCampaignBindingImpl; ordinal 116 builds
      // CampaignCardBinding.
      case  LAYOUT_ITEMREFERABLECAMPAIGN: {
        if ("layout/item_referable_campaign_0".equals(objTag)) {
          return new ItemReferableCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_referable_campaign is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMREJECTEDMEDIAPROOF: {
        if ("layout/item_rejected_media_proof_0".equals(objTag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rejected_media_proof is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMSLOTFULLSECTIONHEADER: {
        if ("layout/item_slot_full_section_header_0".equals(objTag)) {
          return new ItemSlotFullSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slot_full_section_header is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMSTEPSCAMPAIGNDETAIL: {
        if ("layout/item_steps_campaign_detail_0".equals(objTag)) {
          return new PaymentStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_steps_campaign_detail is invalid. Received: " + objTag);
      }
      // Ordinal 145 builds ItemTagsHashtagsBindingImpl; ordinals 163 and 164 in batch 3 build
      // TagsBindingImpl and TagItemBinding.
      case  LAYOUT_ITEMTAGSHASHTAGS: {
        if ("layout/item_tags_hashtags_0".equals(objTag)) {
          return new ItemTagsHashtagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tags_hashtags is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMTASKSCAMPAIGNDETAIL: {
        if ("layout/item_tasks_campaign_detail_0".equals(objTag)) {
          return new TaskStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_campaign_detail is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMUPISUGGESTION: {
        if ("layout/item_upi_suggestion_0".equals(objTag)) {
          return new UpiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upi_suggestion is invalid. Received: " + objTag);
      }
      // Ordinal 148 constructs ImageItemBinding for the video viewer item; ordinal 122 builds
      // ImageReviewBinding for the image viewer item.
      case  LAYOUT_ITEMVIDEOVIEWER: {
        if ("layout/item_video_viewer_0".equals(objTag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_viewer is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMSALLTASK: {
        if ("layout/items_all_task_0".equals(objTag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for items_all_task is invalid. Received: " + objTag);
      }
      // Ordinal 150, the last case batch 2 owns: (150 - 1) / 50 = 2. It builds
      // RankItemBindingImpl, while ordinal 130 builds RankItemBinding.
      case  LAYOUT_ITEMSLEADERBOARDRANK: {
        if ("layout/items_leaderboard_rank_0".equals(objTag)) {
          return new RankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_leaderboard_rank is invalid. Received: " + objTag);
      }
    }
    // Reached only for an id with no case in this method; the null goes back through
    // getDataBinder.
    return null;
  }

  /**
   * Handles ordinals 151 to 167, the short last range, with the same exact tag check and
   * IllegalArgumentException on a mismatch.
   */
  private final ViewDataBinding createBindingsBatch3(DataBindingComponent component, View view,
      int id, Object objTag) {
    switch(id) {
      // Ordinal 151, the first case here: (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMSLEADERBOARDUSERRANK: {
        if ("layout/items_leaderboard_user_rank_0".equals(objTag)) {
          return new LeaderboardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for items_leaderboard_user_rank is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMSSTEPSLISTING: {
        if ("layout/items_steps_listing_0".equals(objTag)) {
          return new StepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_steps_listing is invalid. Received: " + objTag);
      }
      case  LAYOUT_ITEMSVIDEOCOLLECTION: {
        if ("layout/items_video_collection_0".equals(objTag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for items_video_collection is invalid. Received: " + objTag);
      }
      case  LAYOUT_LINKWIDGET: {
        if ("layout/link_widget_0".equals(objTag)) {
          return new LinksContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for link_widget is invalid. Received: " + objTag);
      }
      // Ordinal 155 builds MediaCaptionBinding; ordinal 117 in batch 2 builds
      // MediaCaptionBindingImpl.
      case  LAYOUT_MEDIACAPTIONWIDGET: {
        if ("layout/media_caption_widget_0".equals(objTag)) {
          return new MediaCaptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_caption_widget is invalid. Received: " + objTag);
      }
      // Ordinal 156 constructs DoodleHeaderBinding; only this tag literal links that class to the
      // layout.
      case  LAYOUT_PAYMENTFAILEDCARD: {
        if ("layout/payment_failed_card_0".equals(objTag)) {
          return new DoodleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_failed_card is invalid. Received: " + objTag);
      }
      case  LAYOUT_PHOTOWIDGET: {
        if ("layout/photo_widget_0".equals(objTag)) {
          return new PhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_PRODUCTPURCHASEWIDGET: {
        if ("layout/product_purchase_widget_0".equals(objTag)) {
          return new PurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_purchase_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_RECYCLERMYEARNING: {
        if ("layout/recycler_myearning_0".equals(objTag)) {
          return new EarningsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_myearning is invalid. Received: " + objTag);
      }
      case  LAYOUT_REFEREARNDIALOGFRAGMENT: {
        if ("layout/refer_earn_dialog_fragment_0".equals(objTag)) {
          return new ShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for refer_earn_dialog_fragment is invalid. Received: " + objTag);
      }
      // Ordinal 161 builds ShareAppLayoutBindingImpl; ordinal 160 just above builds ShareBinding.
      case  LAYOUT_SHAREAPPLAYOUT: {
        if ("layout/share_app_layout_0".equals(objTag)) {
          return new ShareAppLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_app_layout is invalid. Received: " + objTag);
      }
      case  LAYOUT_SOCIALPROOFWIDGET: {
        if ("layout/social_proof_widget_0".equals(objTag)) {
          return new InfoLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_proof_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_TAGSHASHTAGSWIDGET: {
        if ("layout/tags_hashtags_widget_0".equals(objTag)) {
          return new TagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_hashtags_widget is invalid. Received: " + objTag);
      }
      case  LAYOUT_TAGSLISTITEM: {
        if ("layout/tags_list_item_0".equals(objTag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_list_item is invalid. Received: " + objTag);
      }
      case  LAYOUT_TUTORIALPAGERFRAGMENT: {
        if ("layout/tutorial_pager_fragment_0".equals(objTag)) {
          return new OnboardingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_pager_fragment is invalid. Received: " + objTag);
      }
      case  LAYOUT_UPDATEBANKLAYOUT: {
        if ("layout/update_bank_layout_0".equals(objTag)) {
          return new AddPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_bank_layout is invalid. Received: " + objTag);
      }
      // Ordinal 167, the highest in the table and the last case in the last batch.
      case  LAYOUT_VIDEOWIDGET: {
        if ("layout/video_widget_0".equals(objTag)) {
          return new VideoThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_widget is invalid. Received: " + objTag);
      }
    }
    // Reached only for an id with no case in this method; the null goes back through
    // getDataBinder.
    return null;
  }

  /**
   * Returns the mappers this one depends on; the list is created with capacity 1 and holds exactly
   * one, from the androidx data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, so the list and its element are never shared
    // between callers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId to an ordinal, reads the root view's tag once, rejects a null tag, and hands
   * both to the batch method chosen by (id - 1) / 50. The result is either a new binding, null for
   * a key that is not in the table, or an exception from a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and ordinals start at 1, so 0 here
    // means the key is not in the table.
    int id = layoutIdLookup.get(layoutId);
    // A key that is not in the table skips both the tag check and the dispatch and falls through
    // to the null return below.
    if(id > 0) {
      // The tag is read once and passed down, so each batch method compares the same object that
      // this null check saw.
      Object tag = view.getTag();
      // Checked here once so no batch method needs to. A registered layout whose view has no tag
      // fails with a RuntimeException here, before any tag string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in batches of 50 per method.
      switch((id - 1) / 50) {
        // Quotient 0 covers ordinals 1 to 50; for example ordinal 42 gives (42 - 1) / 50 = 0.
        case 0:  {
          return createBindingsBatch0(component, view, id, tag);
        }
        // Quotient 1 covers ordinals 51 to 100; for example ordinal 79 gives 78 / 50 = 1.
        case 1:  {
          return createBindingsBatch1(component, view, id, tag);
        }
        // Quotient 2 covers ordinals 101 to 150; for example ordinal 150 gives 149 / 50 = 2.
        case 2:  {
          return createBindingsBatch2(component, view, id, tag);
        }
        // Quotient 3 covers ordinals 151 to 167; for example ordinal 167 gives 166 / 50 = 3.
        case 3:  {
          return createBindingsBatch3(component, view, id, tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or if the quotient were outside 0 to 3; with
    // ordinals capped at 167 the quotient never exceeds 3.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It returns null for a null or empty
   * array, and for a key that is not in the table. It throws when the key is in the table but the
   * first view has no tag, and otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking length before indexing keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the key is not in the table.
    int id = layoutIdLookup.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never constructs a binding.
    return null;
  }

  /**
   * The layout id for a root tag of the form layout/<name>_0, or 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag or one lacking either marker yields 0, the same value SparseIntArray.get gives
    // for an unknown key. The prefix ends in a slash and the suffix begins with an underscore, so
    // they cannot overlap, and any tag that passes is at least 9 characters long.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Index 7 skips the 7 characters of "layout/" and length - 2 drops "_0", so
      // "layout/fragment_home_0" becomes "fragment_home". That name is read as a public static int
      // field, with getInt(null) because the field is static. This does not consult
      // layoutIdLookup, so a name that resolves to a field gives its value even for a layout the
      // table does not hold.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException are both
      // ReflectiveOperationException, so either one produces 0 instead of propagating.
      return 0;
    }
  }

  /**
   * The app declares no binding variables, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
