/*
 * Declares the Retrofit HTTP endpoints the app calls. Each method maps to one relative URL and
 * returns a Call that does nothing until it is executed or enqueued. Retrofit builds the
 * implementation from the annotations. Paths without a leading slash resolve against the base URL
 * given to the Retrofit builder. @Path values are inserted into the URL, @Query values become
 * query parameters, and @Body objects are serialized by the configured converter. Several calls
 * reuse request types nested in activities and workers, so changing those classes changes what is
 * sent here.
 */
package app.garririx.common;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import pk.BonanzaHistoryResponse;
import velnenix.com.flyy.model.FlyyAcceptTNCResponse;
import velnenix.com.flyy.model.FlyyAppInfo;
import velnenix.com.flyy.model.FlyyCheckInDataGetResponse;
import velnenix.com.flyy.model.FlyyCheckInDetailsData;
import velnenix.com.flyy.model.FlyyEvent;
import velnenix.com.flyy.model.FlyyGiftCard;
import velnenix.com.flyy.model.FlyyGiftCardOrder;
import velnenix.com.flyy.model.FlyyNotificationData;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOfferResponse;
import velnenix.com.flyy.model.FlyyOffersData;
import velnenix.com.flyy.model.FlyyPendingScratchCard;
import velnenix.com.flyy.model.FlyyReferralCode;
import velnenix.com.flyy.model.FlyyReferralHistory;
import velnenix.com.flyy.model.FlyyRemindUser;
import velnenix.com.flyy.model.FlyyRewards;
import velnenix.com.flyy.model.FlyyScratchReward;
import velnenix.com.flyy.model.FlyySetUserId;
import velnenix.com.flyy.model.FlyySingleScratchCardData;
import velnenix.com.flyy.model.FlyySpinWheel;
import velnenix.com.flyy.model.FlyyTransactionResponse;
import velnenix.com.flyy.model.FlyyUserTracker;
import velnenix.com.flyy.model.FlyyWalletModel;
import velnenix.com.flyy.model.LoginFlyyUser;
import velnenix.com.flyy.model.RevokeResponseObjectFlyy;
import velnenix.com.flyy.model.bonanza.FlyyBonanzaContestData;
import velnenix.com.flyy.model.bonanza.FlyyContestLeaderData;
import velnenix.com.flyy.model.bonanza.FlyyXPHistoryData;
import velnenix.com.flyy.model.quiz.FlyyAllQuizData;
import velnenix.com.flyy.model.quiz.FlyyAnswerData;
import velnenix.com.flyy.model.quiz.FlyyHistoryListData;
import velnenix.com.flyy.model.quiz.FlyyLeaderBoardData;
import velnenix.com.flyy.model.quiz.FlyyQuestionListData;
import velnenix.com.flyy.model.quiz.FlyyQuizGameData;
import velnenix.com.flyy.model.raffle.FlyyRaffleData;
import velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderBoardData;
import velnenix.com.flyy.model.scratch.GiftPostBodyParam;
import velnenix.com.flyy.model.scratch.GiftSharedDataResponse;
import velnenix.com.flyy.model.scratch.GiftStampResponseData;
import velnenix.com.flyy.model.scratch.UserStampsResponse;
import velnenix.com.flyy.model.tournament.FlyyPlayGame;
import velnenix.com.flyy.model.tournament.FlyyTournament;
import velnenix.com.flyy.model.tournament.FlyyTournamentHistory;
import velnenix.com.flyy.model.tournament.FlyyWinText;
import velnenix.com.flyy.views.FlyyRedemptionActivity;
import velnenix.com.flyy.views.FlyyUpdateAcDetailsActivity;
import velnenix.com.flyy.views.leaderboardhistory.LeaderboardHistoryResponse;
import velnenix.com.flyy.workers.FlyyAddUserToSegmentWorker;
import velnenix.com.flyy.workers.FlyySetUserDataWorker;

public interface FlyyApiService {

    /**
     * The three setters below share one request type, which is sent as the PUT body and also
     * parsed from the response.
     */
    @PUT("v1/set_user_name")
    Call<FlyySetUserDataWorker.SetUserDataRequest> setUserName(@Body FlyySetUserDataWorker.SetUserDataRequest contact_number);

    /**
     * Uses the same body and response type as setUserName; only the relative path differs.
     */
    @PUT("v1/set_display_name")
    Call<FlyySetUserDataWorker.SetUserDataRequest> setDisplayName(@Body FlyySetUserDataWorker.SetUserDataRequest contact_number);

    /**
     * The third setter that uses SetUserDataRequest for both the body and the response.
     */
    @PUT("v1/set_contact_number")
    Call<FlyySetUserDataWorker.SetUserDataRequest> setContactNumber(@Body FlyySetUserDataWorker.SetUserDataRequest contact_number);

    /**
     * The response is parsed into the same FlyyRemindUser type that is posted.
     */
    @POST("remind_user")
    Call<FlyyRemindUser> remindUser(@Body FlyyRemindUser data);

    /**
     * A paged list: page 3 produces user_bonanza_history_list?page=3 relative to the base URL.
     */
    @GET("user_bonanza_history_list")
    Call<BonanzaHistoryResponse> getUserBonanzaHistory(@Query("page") int page);

    /**
     * Takes no arguments. A Call can be executed only once, so a retry needs clone().
     */
    @GET("get_bonanza")
    Call<FlyyBonanzaContestData> getBonanza();

    /**
     * bonanza_id is inserted into the path and page is appended: 12 and 1 give
     * bonanza_leaderboard/12?page=1.
     */
    @GET("bonanza_leaderboard/{bonanza_id}")
    Call<FlyyContestLeaderData> getBonanzaLeaderboard(@Path("bonanza_id") int bonanza_id,
                                                      @Query("page") int page);

    /**
     * Has the same path-plus-page shape as the leaderboard call, but the response is parsed into
     * FlyyXPHistoryData.
     */
    @GET("bonanza_history/{bonanza_id}")
    Call<FlyyXPHistoryData> getBonanzaHistory(@Path("bonanza_id") int bonanza_id,
                                              @Query("page") int page);

    /**
     * The {id} segment takes the id argument, and page is added as a query parameter.
     */
    @GET("bonanza_leaderboard_rankings/{id}")
    Call<LeaderboardHistoryResponse> getBonanzaLeaderboardRankings(@Path("id") int id, @Query("page") int page);

    /**
     * All three arguments become query parameters. Retrofit leaves a null partner out of the URL.
     */
    @GET("wins_text")
    Call<FlyyWinText> getWinsText(@Query("partner") String partner,
                                  @Query("page") int page,
                                  @Query("game_id") int game_id);

    /**
     * An offer_id of 0 is still sent, as offer_id=0, because int values cannot be omitted.
     */
    @GET("get_share_link")
    Call<FlyyAppInfo> getShareLink(@Query("offer_id") int offer_id);

    /**
     * Posts the FlyySetUserId object and parses the reply into the same type.
     */
    @POST("v1/set_user_id")
    Call<FlyySetUserId> setUserId(@Body FlyySetUserId flyySetUserId);

    /**
     * id is a boxed Integer, and Retrofit fails the request with an IllegalArgumentException when
     * a path value is null.
     */
    @GET("offer_details/{id}")
    Call<FlyyOfferDetail> getOfferDetails(@Path("id") Integer id);

    /**
     * Follows the same Integer path rule and uses the same response type as getOfferDetails.
     */
    @GET("challange_details/{id}")
    Call<FlyyOfferDetail> getChallengeDetails(@Path("id") Integer id);

    /**
     * Paged by the page query parameter only.
     */
    @GET("raffle_history")
    Call<FlyyRaffleHistoryListData> getRaffleHistory(@Query("page") int page);

    /**
     * A GET with a path id and a notify_type query value, parsed as FlyyQuizGameData.
     */
    @GET("v1/notify_user/{id}")
    Call<FlyyQuizGameData> notifyUser(@Path("id") int id, @Query("notify_type") String notify_type);

    /**
     * The answer data is the POST body, and the reply is parsed into the same type.
     */
    @POST("record_score/{id}")
    Call<FlyyAnswerData> recordScore(@Path("id") int id, @Body FlyyAnswerData data);

    @POST("record_quiz_score/{quiz_id}")
    Call<FlyyAnswerData> recordQuizScore(@Path("quiz_id") int id, @Body FlyyAnswerData data);

    /**
     * Paged quiz history under the v1 prefix.
     */
    @GET("v1/quiz_history")
    Call<FlyyHistoryListData> getQuizHistory(@Query("page") int page);

    /**
     * quiz_id fills the path segment, and the reply is parsed as a question list.
     */
    @GET("quiz/{quiz_id}")
    Call<FlyyQuestionListData> getQuiz(@Path("quiz_id") int quiz_id);

    /**
     * Returns the same FlyyQuestionListData type as getQuiz.
     */
    @GET("play_quiz/{id}")
    Call<FlyyQuestionListData> playQuiz(@Path("id") int id);

    /**
     * Takes only a path id, with no page parameter, unlike the bonanza leaderboard.
     */
    @GET("leaderboard/{id}")
    Call<FlyyLeaderBoardData> getLeaderboard(@Path("id") int id);

    @GET("gift_cards")
    Call<FlyyGiftCard> getGiftCards();

    /**
     * The order object is both the POST body and the parsed response.
     */
    @POST("buy_gift_cards")
    Call<FlyyGiftCardOrder> buyGiftCards(@Body FlyyGiftCardOrder flyyGiftCardOrder);

    /**
     * tags is sent as a single URL-encoded query value.
     */
    @GET("get_tagged_offers")
    Call<FlyyOfferResponse> getTaggedOffers(@Query("tags") String tags);

    @GET("get_offers")
    Call<FlyyOffersData> getOffers();

    /**
     * Takes four query parameters, so contact_number and user_token travel in the URL rather than
     * in a body.
     */
    @GET("play_tournament")
    Call<FlyyPlayGame> playTournament(@Query("partner") String partner,
                                      @Query("tournament_id") int tournament_id,
                                      @Query("contact_number") String contact_number,
                                      @Query("user_token") String user_token);

    /**
     * Takes the same partner, contact and token parameters as playTournament, plus user_name.
     */
    @GET("v1/fetch_tournaments")
    Call<FlyyTournament> fetchTournaments(@Query("partner") String partner,
                                          @Query("user_name") String user_name,
                                          @Query("contact_number") String contact_number,
                                          @Query("user_token") String user_token);

    /**
     * tr_id is an int and is always sent; the other three query values mirror fetchTournaments.
     */
    @GET("v1/live_tournament")
    Call<FlyyTournament> getLiveTournament(@Query("partner") String partner,
                                           @Query("tr_id") int tr_id,
                                           @Query("contact_number") String contact_number,
                                           @Query("user_token") String user_token);

    /**
     * Returns FlyyTournament like the tournament calls and adds game_id and user_name to the
     * query.
     */
    @GET("v1/web_games")
    Call<FlyyTournament> getWebGames(@Query("partner") String partner,
                                     @Query("game_id") int game_id,
                                     @Query("user_name") String user_name,
                                     @Query("contact_number") String contact_number,
                                     @Query("user_token") String user_token);

    /**
     * Paged with page, plus prize_type. Null strings are dropped from the query string.
     */
    @GET("v1/web_games_history")
    Call<FlyyTournamentHistory> getWebGamesHistory(@Query("partner") String partner,
                                                   @Query("contact_number") String contact_number,
                                                   @Query("prize_type") String prize_type,
                                                   @Query("page") int page,
                                                   @Query("user_token") String user_token);

    /**
     * Has an unversioned path, and page and prize_type are its only parameters.
     */
    @GET("web_cash_transactions")
    Call<FlyyTransactionResponse> getWebCashTransactions(@Query("page") int page,
                                                         @Query("prize_type") String prize_type);

    /**
     * Takes no parameters; the reply is parsed as FlyyWalletModel.
     */
    @GET("v1/web_wallet")
    Call<FlyyWalletModel> getWebWallet();

    /**
     * A GET whose id is a boxed Integer, like the offer calls, so the null path rule applies.
     */
    @GET("accept_tnc/{id}")
    Call<FlyyAcceptTNCResponse> acceptTnc(@Path("id") Integer id);

    @GET("quiz_games")
    Call<FlyyAllQuizData> getQuizGames();

    /**
     * Uses the v2 path and is keyed by an int id, unlike the parameterless getQuizGames.
     */
    @GET("v2/quiz_game/{id}")
    Call<FlyyQuizGameData> getQuizGame(@Path("id") int id);

    @GET("checkin_details")
    Call<FlyyCheckInDetailsData> getCheckInDetails();

    /**
     * offer_id is an int, so it is always present in the query.
     */
    @GET("v1/checkin")
    Call<FlyyCheckInDataGetResponse> getCheckInData(@Query("offer_id") int offer_id);

    @GET("v1/referral_history")
    Call<FlyyReferralHistory> getReferralHistory(@Query("page")int page);

    /**
     * campaign_id is sent as a query value here; several stamp calls below take the same
     * parameter.
     */
    @GET("v1/users/stamps")
    Call<UserStampsResponse> getUserStamps(@Query("campaign_id") int campaign_id);

    /**
     * ref_num fills {share_ref_num}, while stamp_id and campaign_id go into the query.
     */
    @GET("shares/credit/{share_ref_num}")
    Call<GiftSharedDataResponse> redeemShareCredit(@Path("share_ref_num") String ref_num,
                                                   @Query("stamp_id") String stamp_id,
                                                   @Query("campaign_id") int campaignId);

    /**
     * Uses the same path placeholder as redeemShareCredit, but without a stamp_id.
     */
    @GET("shares/gift/{share_ref_num}")
    Call<GiftSharedDataResponse> getGiftShare(@Path("share_ref_num") String ref_num, @Query("campaign_id") int campaignId);

    /**
     * The int id fills the path, and the reply is parsed as FlyySpinWheel.
     */
    @GET("fetch_spin_wheel/{id}")
    Call<FlyySpinWheel> getSpinWheel(@Path("id") int id);

    /**
     * Takes a path id only, with no paging.
     */
    @GET("raffle_leaderboard/{id}")
    Call<FlyyRaffleLeaderBoardData> getRaffleLeaderboard(@Path("id") int id);

    /**
     * The code to check goes in refer_code; a null value would leave that parameter out.
     */
    @GET("verify_referral_code")
    Call<FlyyReferralCode> verifyReferralCode(@Query("refer_code") String refer_code);

    /**
     * Both ids are ints, so both query parameters are always present.
     */
    @GET("popup_notification_shown")
    Call<FlyyAppInfo> markPopupShown(@Query("notification_id") int notification_id,
                                     @Query("campaign_id") int campaign_id);

    /**
     * user_id is a String query value here, not an int.
     */
    @GET("v1/users/stamp_campaign")
    Call<UserStampsResponse> getStampCampaign(@Query("user_id") String user_id);

    /**
     * campaign_id is a path segment here, whereas getUserStamps sends it as a query value.
     */
    @GET("v1/users/stamps_count/{campaign_id}")
    Call<UserStampsResponse> getStampsCount(@Path("campaign_id") int campaign_id);

    /**
     * A PUT with no body, where the gift id is a String path segment.
     */
    @PUT("gifts/{id}/recall")
    Call<RevokeResponseObjectFlyy> recallGift(@Path("id") String id,
                                              @Query("campaign_id") int campaign_id);

    /**
     * A PUT carrying only query parameters and no body.
     */
    @PUT("claim_surprise")
    Call<GiftSharedDataResponse> claimSurprise(@Query("stamp_transfer_id") int stamp_transfer_id,
                                               @Query("campaign_id") int campaign_id);

    /**
     * ref is a String path segment, and Retrofit percent-encodes it because encoded is not set.
     */
    @GET("v2/user_offers/{ref}")
    Call<FlyySingleScratchCardData> getSingleUserOffer(@Path("ref") String ref);

    @GET("v2/check_pending_sc")
    Call<FlyyPendingScratchCard> getPendingScratchCard();

    /**
     * A PUT with no body, where ref_num is a String path value.
     */
    @PUT("scratch_user_offer/{ref_num}")
    Call<FlyyScratchReward> scratchUserOffer(@Path("ref_num") String ref_num);

    /**
     * The path is fixed at the v8 prefix, and no arguments are taken.
     */
    @GET("v8/flyy_app_info")
    Call<FlyyAppInfo> getAppInfo();

    /**
     * The notification object is the body and source is a query value; the clicked call below has
     * the same shape.
     */
    @POST("flyy_notification_received")
    Call<FlyyNotificationData> notificationReceived(@Body FlyyNotificationData flyyNotificationData,
                                                    @Query("source") String source);

    /**
     * Mirrors notificationReceived, with only the path differing.
     */
    @POST("flyy_notification_clicked")
    Call<FlyyNotificationData> notificationClicked(@Body FlyyNotificationData flyyNotificationData,
                                                   @Query("source") String source);

    /**
     * The event is posted as the body and parsed back into FlyyEvent.
     */
    @POST("v1/track_flyy_event")
    Call<FlyyEvent> trackFlyyEvent(@Body FlyyEvent event);

    /**
     * Paged offers on the v4 path.
     */
    @GET("v4/user_offers")
    Call<FlyyRewards> getUserOffers(@Query("page") int page);

    /**
     * Posts a FlyyUserTracker and parses the reply into the same type.
     */
    @POST("track_event")
    Call<FlyyUserTracker> trackEvent(@Body FlyyUserTracker data);

    /**
     * The int id fills the path, and the reply is parsed as FlyyRaffleData.
     */
    @GET("get_raffle/{id}")
    Call<FlyyRaffleData> getRaffle(@Path("id") int id);

    /**
     * The request type is nested in FlyyAddUserToSegmentWorker and is reused for the response.
     */
    @POST("add_segment")
    Call<FlyyAddUserToSegmentWorker.AddSegmentRequest> addSegment(@Body FlyyAddUserToSegmentWorker.AddSegmentRequest action);

    /**
     * The body carries the gift parameters, and campaign_id is a query value alongside it.
     */
    @POST("gift_stamp")
    Call<GiftStampResponseData> postGiftStamp(@Body GiftPostBodyParam param,
                                              @Query("campaign_id") int campaign_id);

    /**
     * Shares FlyyEvent with trackFlyyEvent and setFirebaseToken.
     */
    @POST("log_events")
    Call<FlyyEvent> logEvents(@Body FlyyEvent data);

    /**
     * The login object is both the body and the parsed response.
     */
    @POST("login_user")
    Call<LoginFlyyUser> loginUser(@Body LoginFlyyUser data);

    /**
     * The request type is nested in FlyyRedemptionActivity, so its fields decide the posted JSON.
     */
    @POST("transfer_requests")
    Call<FlyyRedemptionActivity.TransferRequestBody> postTransferRequest(@Body FlyyRedemptionActivity.TransferRequestBody transferRequestBody);

    /**
     * The body comes first in the parameter list and the path id second, because Retrofit binds by
     * annotation, not by position.
     */
    @PUT("transfer_requests/{id}")
    Call<FlyyUpdateAcDetailsActivity.AccountDetailsUpdateBody> updateTransferRequest(@Body FlyyUpdateAcDetailsActivity.AccountDetailsUpdateBody accountDetailsUpdateBody, @Path("id") int id);

    /**
     * Reuses FlyyEvent as both the body and the response type.
     */
    @POST("set_firebase_token")
    Call<FlyyEvent> setFirebaseToken(@Body FlyyEvent event);
}
