/*
 * Shows a RecyclerView feed of reward offers with one card layout per offer kind, and routes
 * clicks on each card to the matching screen or deeplink. getItemViewType maps each offer's type
 * code to a view type, onCreateViewHolder inflates the matching layout into a holder, and
 * onBindViewHolder fills that holder from the offer at that position. Each holder installs its
 * click listeners once, in its constructor, and those listeners read the offer (or its title, or a
 * details-screen value) from view tags that onBindViewHolder sets, so the listeners always act on
 * the most recent bind. Check-in cards also load a currency icon through Glide, cache it by URL,
 * and then build the step view from it asynchronously.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.ItemRectListener;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCurrency;
import velnenix.com.flyy.model.FlyyOfferMilestones;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyStepBean;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyChallengesActivity;
import velnenix.com.flyy.views.FlyyCheckinActivity;
import velnenix.com.flyy.views.FlyyCustomInviteAndEarnActivity;
import velnenix.com.flyy.views.FlyyInviteAndEarnActivity;
import velnenix.com.flyy.views.FlyyInviteEarnDetailsActivity;
import velnenix.com.flyy.views.FlyyStampsActivity;
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderBoardHistoryActivity;
import velnenix.com.flyy.views.quiz.FlyyAllQuizActivity;
import velnenix.com.flyy.views.quiz.FlyyBonanzaContestActivity;
import velnenix.com.flyy.views.raffle.FlyyRaffleActivity;
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity;
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity;

/**
 * Every bind and every click works off the shared offers list and the tags written during binding.
 * A position whose type code matches no known kind gets an empty placeholder row.
 */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids for the eight card kinds. Each must be distinct and non-zero, because
     * getItemViewType returns 0 for an unknown kind and onCreateViewHolder treats 0 as "no
     * layout".
     */
    private static final int TYPE_CHECK_IN = 102;
    private static final int TYPE_CHALLENGE = 101;
    private static final int TYPE_INVITE_EARN = 103;
    private static final int TYPE_GAME = 104;
    private static final int TYPE_QUIZ = 105;
    private static final int TYPE_STAMP_CAMPAIGN = 106;
    private static final int TYPE_LEADERBOARD = 107;
    private static final int TYPE_RAFFLE = 108;
    /**
     * Used to inflate layouts, resolve resources and start activities. Every holder casts its item
     * view's context to Activity for tinting, and that context comes from this one, so it must be
     * an Activity.
     */
    Context context;
    /**
     * The caller's list is stored as-is, not copied. getItemCount, getItemViewType and
     * onBindViewHolder all read it live, so the caller's later changes to it are visible here.
     */
    ArrayList<FlyyOffers> offers;
    /**
     * Only its nullness is used. When non-null, every holder turns on its shimmer container and
     * starts the shimmer animation in its constructor.
     */
    String shimmerLabel;

    /**
     * Only stores the three arguments; no views are created until RecyclerView asks for holders.
     */
    public OffersAdapter(Context context, ArrayList<FlyyOffers> items, String shimmerLabel) {
        this.context = context;
        this.offers = items;
        this.shimmerLabel = shimmerLabel;
    }

    /**
     * Picks a layout and holder class from the view type returned by getItemViewType. The shimmer
     * label is passed to each holder so the holder can start the loading animation as soon as it
     * is built.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the item
        // view to the parent itself.
        if(viewType == TYPE_CHECK_IN){
            View view = LayoutInflater.from(context).inflate(R.layout.flyy_offers_check_in, parent, false);
            return new CheckInViewHolder(view, shimmerLabel);
        } else if(viewType == TYPE_CHALLENGE){
            View view = LayoutInflater.from(context).inflate(R.layout.item_flyy_challenges_card, parent, false);
            return new ChallengeViewHolder(view, shimmerLabel);
        }
        else if(viewType == TYPE_INVITE_EARN){
            View view = LayoutInflater.from(context).inflate(R.layout.flyy_offers_invite_and_earn, parent, false);
            return new InviteEarnViewHolder(view, shimmerLabel);
        } else if(viewType == TYPE_GAME){
            View view = LayoutInflater.from(context).inflate(R.layout.item_offer_game_flyy, parent, false);
            return new GameViewHolder(view, shimmerLabel);
        } else if(viewType == TYPE_QUIZ){
            View view = LayoutInflater.from(context).inflate(R.layout.item_offer_quiz_flyy, parent, false);
            return new QuizViewHolder(view, shimmerLabel);
        } else if(viewType == TYPE_STAMP_CAMPAIGN){
            View view = LayoutInflater.from(context).inflate(R.layout.item_stamp_campaign_flyy, parent, false);
            return new StampCampaignViewHolder(view, shimmerLabel);
        } else if(viewType == TYPE_LEADERBOARD){
            View view = LayoutInflater.from(context).inflate(R.layout.item_bonanza_flyy, parent, false);
            return new LeaderboardViewHolder(view, shimmerLabel);
        }
        else if(viewType == TYPE_RAFFLE){
            View view = LayoutInflater.from(context).inflate(R.layout.item_flyy_raffle_card, parent, false);
            return new RaffleViewHolder(view, shimmerLabel);
        }
        // Reached for view type 0, an unknown offer kind. The anonymous holder wraps a bare View,
        // and onBindViewHolder has no branch for type 0, so the row stays empty instead of
        // failing.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    /**
     * Fills the holder for one position. getItemViewType is re-evaluated for that position to pick
     * the branch, and the cast to the concrete holder class only holds because onCreateViewHolder
     * built that class for the same type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Fetched once and shared by every branch; each branch stores it, or part of it, as a view
        // tag for the holder's click listeners to read later.
        FlyyOffers flyyOffer = offers.get(position);
        // Check-in card: title and description come from HTML, the step view is filled
        // asynchronously by loadCurrencyIcon, and the button state follows whether the user has
        // already checked in.
        if (getItemViewType(position) == TYPE_CHECK_IN) {
            //Check In
            final CheckInViewHolder checkInHolder = ((CheckInViewHolder) holder);
            // Title and description pass through RewardsHelper.htmlToSpanned, so offers can carry
            // HTML markup in these fields.
            checkInHolder.headingText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
            checkInHolder.descriptionText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));

            // Starts the asynchronous icon load. The step view is only configured later, inside
            // the Glide callback, so at this point it may still show steps from an offer this
            // holder was bound to before.
            loadCurrencyIcon(context, checkInHolder.stepView, flyyOffer);
            // The button handler below and the holder's card and step listeners all read the offer
            // back from this tag, not from a captured variable, so they follow whichever offer was
            // bound last.
            checkInHolder.headingText.setTag(flyyOffer);

            // Visibility and enabled state are set explicitly on every bind because holders are
            // recycled. A disabled "Checked In" button from one offer must not carry over to an
            // offer that is still open.
            checkInHolder.checkInButton.setVisibility(View.VISIBLE);
            // An offer that is already checked in gets a fixed label and a disabled button, so it
            // cannot be checked in again from this card.
            if (flyyOffer.isCheckedIn()) {
                checkInHolder.checkInButton.setText("Checked In");
                checkInHolder.checkInButton.setEnabled(false);
            }
            else {
                // For an open offer, the server's button text is used when it is non-null and
                // non-empty. Otherwise the label captured from the layout when the holder was
                // built is used, because a recycled button may still show "Checked In".
                checkInHolder.checkInButton.setEnabled(true);
                checkInHolder.checkInButton.setText(flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0
                        ? flyyOffer.getButtonText() : checkInHolder.defaultButtonText);
            }

            // A new listener replaces the previous one on every bind. It sends a
            // "home_checkin_clicked" UI event before acting.
            checkInHolder.checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the offer from the tag set during binding; the tag holds the same
                    // object as flyyOffer for the current bind.
                    final FlyyOffers offer = ((FlyyOffers) checkInHolder.headingText.getTag());
                    new FlyyUIEvent(offer.getId(), offer.getTitle(), "home_checkin_clicked").sendCallback();
                    // With no event id, the check-in runs in place and uses the icon loaded for
                    // this offer's currency, or the bundled reward_flyy icon if none has loaded
                    // yet. With an event id, the offer's deeplink is opened instead.
                    if (offer.getEventId()==null) {
                        // The lookup uses the URL that loadCurrencyIcon stores into
                        // rewardDrawables, so it succeeds only once Glide has delivered that icon.
                        Drawable offerDrawable = rewardDrawables.get(offer.getCurrencyIconUrl());
                        if (offerDrawable == null) {
                            offerDrawable = ContextCompat.getDrawable(context, R.drawable.reward_flyy);
                        }
                        RewardsHelper.checkIn(context, checkInHolder.checkInButton, offer, checkInHolder.stepView, offerDrawable,true);
                    } else {
                        RewardsHelper.openUrl(context,offer.getDeeplink());
                    }
                }
            } );

            // Banner mode hides the text block and shows the image. The image is fetched only when
            // a URL is present, so a banner offer with no URL shows an empty image view.
            if (flyyOffer.isShowBanner()) {
                checkInHolder.textDescriptionContainer.setVisibility(View.GONE);
                checkInHolder.imageView.setVisibility(View.VISIBLE);
                if (flyyOffer.getImageUrl() != null) {
                    RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), checkInHolder.imageView);
                }
            }
            else {
                checkInHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                checkInHolder.imageView.setVisibility(View.GONE);
            }

        }
        else if (getItemViewType(position) == TYPE_CHALLENGE) {
            // Challenge card: title, description and button text are each applied only when
            // present, so a field left empty by the server keeps whatever text the layout or a
            // previous bind set.
            ChallengeViewHolder challengesHolder = (ChallengeViewHolder) holder;
            // The whole offer is tagged on the title, because ChallengeViewHolder's click listener
            // needs the id, click action, deeplink and sub-action.
            challengesHolder.titleText.setTag(flyyOffer);
            if (flyyOffer.getTitle()!=null) {
                challengesHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
            }
            if (flyyOffer.getDescription()!=null) {
                challengesHolder.descriptionText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
            }
            // The action container is made visible here and in no other branch of this card; it is
            // never hidden again in this adapter.
            if (flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0) {
                challengesHolder.actionContainer.setVisibility(View.VISIBLE);
                challengesHolder.actionText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getButtonText()));
            }
            // Banner mode toggles which of text container and banner image is visible, as on the
            // check-in card.
            if (flyyOffer.isShowBanner()) {
                challengesHolder.textContainer.setVisibility(View.GONE);
                challengesHolder.bannerImage.setVisibility(View.VISIBLE);
                if (flyyOffer.getImageUrl() != null) {
                    RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), challengesHolder.bannerImage);
                }
            }
            else {
                challengesHolder.textContainer.setVisibility(View.VISIBLE);
                challengesHolder.bannerImage.setVisibility(View.GONE);
                if (flyyOffer.getImageUrl() != null) {
                    RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), challengesHolder.bannerImage);
                }
            }
        }
        else if (getItemViewType(position) == TYPE_INVITE_EARN) {
            // The invite card is bound inside a try block. Any exception is printed and the rest
            // of this card's binding is skipped, leaving the remaining views with whatever they
            // held before.
            try {
                //Invite Earn
                InviteEarnViewHolder inviteEarnHolder = ((InviteEarnViewHolder) holder);
                // InviteEarnViewHolder's listener reads this offer to choose a details screen by
                // getOfferDetailsScreen.
                inviteEarnHolder.titleText.setTag(flyyOffer);
                inviteEarnHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
                inviteEarnHolder.messageText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
                // A level badge is shown only when the offer has a current level. Its icon is
                // loaded only for a non-empty URL, so the level text can appear without a fresh
                // image.
                String currentLevel = flyyOffer.getCurrentLevel();
                if (currentLevel!=null) {
                    inviteEarnHolder.levelBadgeText.setText(currentLevel);
                    String url = flyyOffer.getCurrentLevelIconUrl();
                    if (url!=null && url.length()>0) {
                        RewardsHelper.loadImage2(context, url, inviteEarnHolder.levelBadgeImage);
                    }
                    inviteEarnHolder.levelContainer.setVisibility(View.VISIBLE);
                }
                else {
                    inviteEarnHolder.levelContainer.setVisibility(View.GONE);
                }

                // Button text is replaced only when the server supplies a non-empty value;
                // otherwise the existing label stays as it is.
                if (flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0){
                    inviteEarnHolder.buttonText.setText(flyyOffer.getButtonText());
                }

                // Same banner/text switch as the other cards, fetching the banner only when an
                // image URL is present.
                if (flyyOffer.isShowBanner()){
                    inviteEarnHolder.textDescriptionContainer.setVisibility(View.GONE);
                    inviteEarnHolder.imageView.setVisibility(View.VISIBLE);
                    if (flyyOffer.getImageUrl()!=null) {
                        RewardsHelper.loadImage2(context,flyyOffer.getImageUrl(),inviteEarnHolder.imageView);
                    }
                }
                else {
                    inviteEarnHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                    inviteEarnHolder.imageView.setVisibility(View.GONE);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == TYPE_GAME) {
            try {
                GameViewHolder gameViewHolder = ((GameViewHolder) holder);
                // The game card tags only the title string, because GameViewHolder's listener
                // needs nothing else: it passes the title to the tournament list screen.
                gameViewHolder.titleText.setTag(flyyOffer.getTitle());
                gameViewHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
                gameViewHolder.messageText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
                // Builds the "Earn ..." line and one icon per currency in a single pass, so the
                // text and the icon row stay in the same order.
                ArrayList<FlyyCurrency> flyyCurrencies = flyyOffer.getFlyyCurrencies();
                StringBuilder earnCurrencies = new StringBuilder();
                // Icons from the previous bind are removed first; without this a recycled holder
                // would keep adding icons on every bind.
                gameViewHolder.currencyIconsContainer.removeAllViews();
                // Example with labels "Coins" and "Gems": i=0 appends "Earn Coins, " and i=1
                // appends "Gems", giving "Earn Coins, Gems". An empty list leaves the text empty
                // and the icon row blank.
                for (int i = 0; i < flyyCurrencies.size(); i++) {
                    FlyyCurrency flyyCurrency = flyyCurrencies.get(i);
                    // The "Earn " prefix is written only before the first label, so no prefix
                    // appears when there are no currencies.
                    if (i == 0) {
                        earnCurrencies.append("Earn ");
                    }
                    earnCurrencies.append(flyyCurrency.getLabel());

                    // A separator follows every label except the last; the same index test below
                    // adds a right margin to every icon except the last.
                    if (i < flyyCurrencies.size() - 1) {
                        earnCurrencies.append(", ");
                    }

                    // Each icon view is created in code with a square size of 20 dp converted to
                    // pixels, since the number of currencies varies per offer.
                    ImageView imageView = new ImageView(context);
                    int size = RewardsHelper.dpToPxSystem(20);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    if (i < flyyCurrencies.size() - 1) {
                        params.rightMargin = RewardsHelper.dpToPxSystem(5);
                    }
                    imageView.setLayoutParams(params);

                    // The icon is loaded into the view before the view is added to the container;
                    // the load call receives the view, not its position in the row.
                    RewardsHelper.loadImage2(context, flyyCurrency.getIcon(), imageView);
                    gameViewHolder.currencyIconsContainer.addView(imageView);
                }
                // Set after the loop so the line shows all labels at once; a StringBuilder is a
                // CharSequence, so it can be passed directly.
                gameViewHolder.currencyText.setText(earnCurrencies);

                if (flyyOffer.getButtonText() != null && flyyOffer.getButtonText().length() > 0) {
                    gameViewHolder.buttonText.setText(flyyOffer.getButtonText());
                }

                if (flyyOffer.isShowBanner()) {
                    gameViewHolder.textDescriptionContainer.setVisibility(View.GONE);
                    gameViewHolder.imageView.setVisibility(View.VISIBLE);
                    if (flyyOffer.getImageUrl() != null) {
                        RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), gameViewHolder.imageView);
                    }
                }
                else {
                    gameViewHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                    gameViewHolder.imageView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == TYPE_QUIZ) {
            try {
                QuizViewHolder quizViewHolder = ((QuizViewHolder) holder);
                // Quiz card: the title string is tagged here, but QuizViewHolder's listener reads
                // the displayed title text instead.
                quizViewHolder.titleText.setTag(flyyOffer.getTitle());
                quizViewHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
                quizViewHolder.messageText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
                // As on the other cards, the button label changes only for non-empty server text.
                if (flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0){
                    quizViewHolder.buttonText.setText(flyyOffer.getButtonText());
                }
                if (flyyOffer.isShowBanner()) {
                    quizViewHolder.textDescriptionContainer.setVisibility(View.GONE);
                    quizViewHolder.imageView.setVisibility(View.VISIBLE);
                    if (flyyOffer.getImageUrl() != null) {
                        RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), quizViewHolder.imageView);
                    }
                }
                else {
                    quizViewHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                    quizViewHolder.imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == TYPE_STAMP_CAMPAIGN) {
            try {
                StampCampaignViewHolder stampOfferViewHolder = ((StampCampaignViewHolder) holder);
                // Stamp card: the title is tagged on titleText, while the details-screen value is
                // tagged on messageText further down for the click handler.
                stampOfferViewHolder.titleText.setTag(flyyOffer.getTitle());
                stampOfferViewHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
                stampOfferViewHolder.messageText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
                if (flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0){
                    stampOfferViewHolder.buttonText.setText(flyyOffer.getButtonText());
                }
                if (flyyOffer.isShowBanner()) {
                    stampOfferViewHolder.textDescriptionContainer.setVisibility(View.GONE);
                    stampOfferViewHolder.imageView.setVisibility(View.VISIBLE);
                    if (flyyOffer.getImageUrl() != null) {
                        RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), stampOfferViewHolder.imageView);
                    }
                }
                else {
                    stampOfferViewHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                    stampOfferViewHolder.imageView.setVisibility(View.GONE);
                }

                // StampCampaignViewHolder's listener casts this tag to int and opens the stamps
                // screen for 1 and the win-rewards screen for any other value. The tag is set last
                // in the try block, so an exception earlier in binding leaves the previous offer's
                // value.
                stampOfferViewHolder.messageText.setTag(flyyOffer.getDetailsScreen());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == TYPE_LEADERBOARD) {
            try {
                LeaderboardViewHolder leaderboardViewHolder = ((LeaderboardViewHolder) holder);
                // The leaderboard listener reads the whole offer from the item view's tag to check
                // isShowHistory; the title tag next to it is not read by that listener.
                leaderboardViewHolder.itemView.setTag(flyyOffer);
                leaderboardViewHolder.titleText.setTag(flyyOffer.getTitle());
                leaderboardViewHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
                leaderboardViewHolder.messageText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
                // Unlike the other cards, the button text view is hidden when there is no text,
                // and shown again when a later offer has some.
                if (flyyOffer.getButtonText()!=null && flyyOffer.getButtonText().length()>0){
                    leaderboardViewHolder.buttonText.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.buttonText.setText(flyyOffer.getButtonText());
                }
                else {
                    leaderboardViewHolder.buttonText.setVisibility(View.GONE);
                }
                if (flyyOffer.isShowBanner()) {
                    leaderboardViewHolder.textDescriptionContainer.setVisibility(View.GONE);
                    leaderboardViewHolder.imageView.setVisibility(View.VISIBLE);
                    if (flyyOffer.getImageUrl() != null) {
                        RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), leaderboardViewHolder.imageView);
                    }
                }
                else {
                    leaderboardViewHolder.textDescriptionContainer.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (getItemViewType(position) == TYPE_RAFFLE) {
            // Raffle card: the whole offer is tagged on the title for RaffleViewHolder's listener,
            // which passes it to the raffle screen.
            RaffleViewHolder raffleViewHolder = ((RaffleViewHolder) holder);
            raffleViewHolder.titleText.setTag(flyyOffer);
            if (flyyOffer.getTitle() != null) {
                raffleViewHolder.titleText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getTitle()));
            }
            if (flyyOffer.getDescription() != null) {
                raffleViewHolder.descriptionText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getDescription()));
            }
            if (flyyOffer.getButtonText() != null && flyyOffer.getButtonText().length() > 0) {
                raffleViewHolder.actionText.setText(RewardsHelper.htmlToSpanned(flyyOffer.getButtonText()));
            }
            if (flyyOffer.isShowBanner()) {
                raffleViewHolder.textContainer.setVisibility(View.GONE);
                raffleViewHolder.bannerImage.setVisibility(View.VISIBLE);
                if (flyyOffer.getImageUrl() != null) {
                    RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), raffleViewHolder.bannerImage);
                }
            } else {
                raffleViewHolder.textContainer.setVisibility(View.VISIBLE);
                raffleViewHolder.bannerImage.setVisibility(View.GONE);
                if (flyyOffer.getImageUrl() != null) {
                    RewardsHelper.loadImage2(context, flyyOffer.getImageUrl(), raffleViewHolder.bannerImage);
                }
            }
        }
    }

    /**
     * Holds the most recently loaded currency icon from any check-in card. Each successful load
     * overwrites it before passing it to setupStepsView.
     */
    Drawable rewardDrawable;

    /**
     * Loaded currency icons, keyed by currency icon URL.
     */
    private final Map<String, Drawable> rewardDrawables = new HashMap<>();

    /**
     * Loads the offer's currency icon as a bitmap and, once it arrives, builds the check-in step
     * view with it. The step view is tagged with the offer first, so a callback arriving after the
     * holder was rebound to another offer can tell it is stale.
     */
    void loadCurrencyIcon(Context context, FlyyHorizontalStepView stepView, FlyyOffers offers) {
        // Uses the step view's own id as the tag key, so this tag does not collide with other tags
        // stored on the same view.
        stepView.setTag(R.id.step_view_flyy, offers);
        // Both the disk and the memory cache are skipped, so each bind fetches the icon again.
        // Reuse across binds comes only from the rewardDrawables map.
        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(offers.getCurrencyIconUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Wraps the bitmap with the context's resources so it is scaled for the
                        // screen density, then caches it by URL for the check-in click handler in
                        // onBindViewHolder.
                        rewardDrawable = new BitmapDrawable(context.getResources(), resource);
                        // The cache is written before the staleness check, so an icon that arrives
                        // late still serves later clicks on offers with the same currency URL.
                        rewardDrawables.put(offers.getCurrencyIconUrl(), rewardDrawable);
                        // The tag is compared by reference: if the holder has since been bound to
                        // a different offer, this result is dropped and that newer bind's own load
                        // configures the step view.
                        if (stepView.getTag(R.id.step_view_flyy) != offers) {
                            return;
                        }
                        setupStepsView(stepView, offers, rewardDrawable);
                    }

                    // Nothing is done when Glide clears the request; the step view keeps the
                    // drawable it was already given.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    // On failure the step view is still built, using the bundled reward_flyy icon;
                    // this matches the fallback used by the check-in click handler.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Reassigns the callback parameter, so the error drawable Glide supplied
                        // is ignored and the bundled icon is used in its place.
                        errorDrawable = ContextCompat.getDrawable(context, R.drawable.reward_flyy);
                        if (stepView.getTag(R.id.step_view_flyy) != offers) {
                            return;
                        }
                        setupStepsView(stepView, offers, errorDrawable);
                    }
                });
    }

    /**
     * Configures a check-in step view for one offer, using the given icon for the reward steps.
     * Any exception is caught and printed, which leaves the view in its earlier state.
     */
    private void setupStepsView(FlyyHorizontalStepView stepView, FlyyOffers offer, Drawable dr) {

        try {
            // Tapping a step looks up the milestone at the same index in the offer's milestone
            // list, so the step order from buildSteps must match that list's order.
            stepView.setOnStepsViewClickListener(new ItemRectListener() {
                @Override
                public void onItemRect(int index, Rect itemRect) {

                    // The popup receives the tapped step's centre, taken from the rectangle the
                    // step view reports, together with the step view's screen position from
                    // getLocationOnScreen.
                    int location[] = new int[2];
                    stepView.getLocationOnScreen(location);
                    RewardsHelper.showCheckinPopup(context, itemRect.centerX(), itemRect.centerY(), location, offer,
                            (FlyyOfferMilestones) offer.getFlyyOfferMilestones().get(index));
                }
            });

            // RewardsHelper.buildSteps turns the offer and the icon into the list of steps that
            // the width below and setSteps both use.
            List<FlyyStepBean> stepsBeanList = RewardsHelper.buildSteps(context, offer, dr);

            // The width grows linearly with the step count: the count is multiplied by the
            // steps_view_item_width integer resource in dp, then converted to pixels. For example,
            // 7 steps with a resource value of 40 give 280 dp.
            int width = RewardsHelper.dpToPxSystem(stepsBeanList.size() * context.getResources().getInteger(R.integer.steps_view_item_width));
            // Changes the existing layout params in place; the new width applies at the view's
            // next layout pass.
            stepView.getLayoutParams().width = width;

            // mutate() gives this drawable its own state, so the colour filter below does not
            // change other users of the same resource.
            Drawable uncompletedFlyyDaily = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy).mutate();
            // The theme colour preference is parsed with Color.parseColor, so it must be a colour
            // string that method accepts, such as "#RRGGBB".
            uncompletedFlyyDaily.setColorFilter(Color.parseColor(RewardsHelper.getThemeColorPref(context)), PorterDuff.Mode.SRC_ATOP);

            // The completed icon is tinted through DrawableCompat, while the current icon above
            // uses a colour filter; both are mutated first so the shared resource is left
            // unchanged.
            Drawable completedFlyyDaily = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy).mutate();
            DrawableCompat.setTint(DrawableCompat.wrap(completedFlyyDaily), Color.parseColor(RewardsHelper.getThemeColorPref(context)));

            // The builder calls set the streak, steps, spacing, colours and icons on the step view
            // in one chain; all four text and line colours use the same colour resource.
            stepView.setStreak(offer.getStreak())
                    .setSteps(stepsBeanList)
                    .setStepSpacing(12)
                    .setCompletedTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setCurrentTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setUncompletedTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setLineColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setCompletedIcon(completedFlyyDaily)
                    .setCurrentIcon(uncompletedFlyyDaily)
                    .setUncompletedIcon(completedFlyyDaily)//Using custom drawables
            ;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row count follows the live size of the shared list.
     */
    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Uses the position itself as the id, so the id of an offer changes whenever offers before it
     * are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps an offer's type code to a card kind. Order matters, because the first three tests are
     * substring matches and the rest are exact, case-insensitive matches.
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first, so a code such as "daily_checkin", which also contains "daily", becomes a
        // check-in card and not a challenge card.
        if (offers.get(position).getOfferTypeCode().contains("checkin")){
            return TYPE_CHECK_IN;
        }
        else if (offers.get(position).getOfferTypeCode().contains("daily") || offers.get(position).getOfferTypeCode().contains("voucher")){
            return TYPE_CHALLENGE;
        }
        else if (offers.get(position).getOfferTypeCode().contains("invite")){
            return TYPE_INVITE_EARN;
        }
        else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("game")){
            return TYPE_GAME;
        }
        else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("quiz")){
            return TYPE_QUIZ;
        }
        else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("stamp_campaign")){
            return TYPE_STAMP_CAMPAIGN;
        }
        else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("bonanza")){
            return TYPE_LEADERBOARD;
        }
        else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("raffle")){
            return TYPE_RAFFLE;
        }
        // Unknown codes return 0, which selects the empty placeholder holder and no binding.
        return 0;
    }

    /**
     * Holds the check-in card views. The card tap and step-area tap both open the check-in screen
     * with the offer that onBindViewHolder stored on headingText.
     */
    static class CheckInViewHolder extends RecyclerView.ViewHolder {

        TextView headingText, checkInButton, descriptionText;
        /**
         * Captured from the layout at construction, before any bind changes the label, so it can
         * restore the default text on recycled holders.
         */
        CharSequence defaultButtonText;
        ImageView headingIcon;
        FlyyHorizontalStepView stepView;
        LinearLayout stepContainer;
        LinearLayout textDescriptionContainer;
        ImageView imageView;
        public CheckInViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            headingText = itemView.findViewById(R.id.tv_flyy_daily_heading);
            descriptionText = itemView.findViewById(R.id.tv_flyy_daily_desc);
            checkInButton = itemView.findViewById(R.id.tv_check_in);
            // Must be read right after the lookup, while the button still shows its layout text.
            defaultButtonText = checkInButton.getText();
            headingIcon = itemView.findViewById(R.id.iv_flyy_daily_heading);
            stepView = itemView.findViewById(R.id.step_view_flyy);
            stepContainer = itemView.findViewById(R.id.ll_step_view);
            imageView = itemView.findViewById(R.id.image);
            textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
            // Theme colour is applied once per holder, not per bind, since it does not depend on
            // the offer.
            RewardsHelper.applyThemeColor(checkInButton);
            // The icon's drawable resource id is stored as the view's tag just before the view is
            // handed to RewardsHelper.tintVectorImage; every holder follows this same order.
            headingIcon.setTag(R.drawable.ic_check_in_flyy);
            // The cast requires the item view's context to be an Activity; it is the adapter's
            // context, passed through LayoutInflater.
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), headingIcon);
            // The card tap sends a "checkin_card_clicked" event and opens the check-in screen with
            // the offer as a Parcelable extra; it relies on onBindViewHolder having already tagged
            // headingText.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    FlyyOffers offer = (FlyyOffers) headingText.getTag();
                    new FlyyUIEvent(offer.getId(), offer.getTitle(), "checkin_card_clicked").sendCallback();
                    Intent intent = new Intent(itemView.getContext(), FlyyCheckinActivity.class);
                    intent.putExtra("flyy_offer_data", (Parcelable) headingText.getTag());
                    itemView.getContext().startActivity(intent);
                }
            });

            // The step area has its own listener, so taps there open the same screen with the same
            // extra but without sending the UI event.
            stepContainer.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View view) {
                    Intent in = new Intent(itemView.getContext(), FlyyCheckinActivity.class);
                    in.putExtra("flyy_offer_data", (Parcelable) headingText.getTag());
                    itemView.getContext().startActivity(in);
                }
            });

            // The shimmer container is looked up on every holder but only shown, and the animation
            // only started, when a label was given.
            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.checkin_steps_shimmer).setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
        }
    }

    /**
     * Holds the challenge card views. Its tap either opens the challenges screen or follows a
     * deeplink, depending on the offer's click action.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout textContainer;
        ImageView bannerImage;
        TextView titleText, descriptionText, actionText;
        LinearLayout actionContainer;
        ImageView iconImage;
        public ChallengeViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            textContainer = itemView.findViewById(R.id.ll_text_content);
            bannerImage = itemView.findViewById(R.id.iv_challenge_banner);
            titleText = itemView.findViewById(R.id.tv_challenge_title_flyy);
            descriptionText = itemView.findViewById(R.id.tv_challenge_description_flyy);
            actionContainer = itemView.findViewById(R.id.ll_challenge_action_flyy);
            actionText = itemView.findViewById(R.id.tv_challenge_action);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_challenge);
            RewardsHelper.applyThemeColor(actionContainer);
            iconImage.setTag(R.drawable.ic_challanges_icon_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
            // The listener is set once per holder and reads the offer from titleText's tag on each
            // tap, so it follows the current bind.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    FlyyOffers offer = (FlyyOffers) titleText.getTag();
                    new FlyyUIEvent(offer.getId(), offer.getTitle(), "challenges_card_clicked").sendCallback();
                    // A non-null action other than "deeplink" (ignoring case) opens the challenges
                    // screen. A null action or "deeplink" goes to RewardsHelper.handleDeeplink
                    // with the offer's deeplink and sub-action.
                    if (offer.getClickAction()!=null && !offer.getClickAction().equalsIgnoreCase("deeplink")) {
                        Intent intent = new Intent(itemView.getContext(), FlyyChallengesActivity.class);
                        intent.putExtra("flyy_offer_data", (Parcelable) titleText.getTag());
                        itemView.getContext().startActivity(intent);
                    }
                    else {
                        RewardsHelper.handleDeeplink(v.getContext(),offer.getDeeplink(), offer.getClickSubAction());
                    }
                }
            });
        }
    }

    /**
     * Holds the leaderboard card views. Its tap opens either the history screen or the contest
     * screen, with no extras.
     */
    static class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, buttonText;
        ImageView iconImage;
        LinearLayout playContainer, textDescriptionContainer;
        ImageView imageView;
        public LeaderboardViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_flyy);
            messageText =  itemView.findViewById(R.id.tv_msg_flyy);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_invite_earn);
            playContainer = itemView.findViewById(R.id.ll_play_flyy);
            buttonText = itemView.findViewById(R.id.button_text);
            imageView = itemView.findViewById(R.id.image);
            textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
            RewardsHelper.applyThemeColor(playContainer);
            iconImage.setTag(R.drawable.ic_leaderboard_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            // The event carries a null id and the title text currently shown, because this
            // listener does not read the offer for the event.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    new FlyyUIEvent(null,titleText.getText().toString(), "leaderboard_card_clicked").sendCallback();
                    Intent intent;

                    // Reads the offer from the item view's tag, which only the leaderboard branch
                    // of onBindViewHolder sets.
                    FlyyOffers flyyOffers = (FlyyOffers) itemView.getTag();
                    // isShowHistory alone decides which of the two screens opens.
                    if (flyyOffers.isShowHistory()){
                        intent = new Intent(itemView.getContext(), FlyyLeaderBoardHistoryActivity.class);
                    }
                    else {
                        intent = new Intent(itemView.getContext(), FlyyBonanzaContestActivity.class);
                    }
                    itemView.getContext().startActivity(intent);
                }
            });

            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }

        }
    }

    /**
     * Holds the stamp campaign card views. Its tap decides between two screens from the value
     * tagged on messageText during binding.
     */
    static class StampCampaignViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, buttonText;
        ImageView iconImage;
        LinearLayout playContainer, textDescriptionContainer;
        ImageView imageView;
        public StampCampaignViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_flyy);
            messageText =  itemView.findViewById(R.id.tv_msg_flyy);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_invite_earn);
            playContainer = itemView.findViewById(R.id.ll_play_flyy);
            buttonText = itemView.findViewById(R.id.button_text);
            imageView = itemView.findViewById(R.id.image);
            textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
            RewardsHelper.applyThemeColor(playContainer);
            iconImage.setTag(R.drawable.ic_stamp_offer_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            // Sends the event with a null id and the displayed title, then starts the chosen
            // screen without extras.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    new FlyyUIEvent(null,titleText.getText().toString(), "stamp_campaign_card_clicked").sendCallback();
                    Intent intent;
                    // The tag is unboxed to int, so it must hold an Integer. A value of 1 opens
                    // the stamps screen and any other value opens the win-rewards screen.
                    if((int)messageText.getTag() != 1 )
                        intent = new Intent(itemView.getContext(), FlyyWinRewardsAndGiftsActivity.class);
                    else
                        intent = new Intent(itemView.getContext(), FlyyStampsActivity.class);

                    itemView.getContext().startActivity(intent);
                }
            });

            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
        }
    }

    /**
     * Holds the quiz card views; every tap opens the same quiz list screen, whatever the offer is.
     */
    static class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, buttonText;
        ImageView iconImage;
        LinearLayout playContainer, textDescriptionContainer;
        ImageView imageView;
        public QuizViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_flyy);
            messageText =  itemView.findViewById(R.id.tv_msg_flyy);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_invite_earn);
            playContainer = itemView.findViewById(R.id.ll_play_flyy);
            buttonText = itemView.findViewById(R.id.button_text);
            imageView = itemView.findViewById(R.id.image);
            textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
            RewardsHelper.applyThemeColor(playContainer);
            iconImage.setTag(R.drawable.ic_quiz_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            // Only the title shown in the card goes into the event; no offer data is passed to the
            // started screen.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    new FlyyUIEvent(null,titleText.getText().toString(), "quiz_card_clicked").sendCallback();
                    Intent intent = new Intent(itemView.getContext(), FlyyAllQuizActivity.class);
                    itemView.getContext().startActivity(intent);
                }
            });

            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
        }
    }

    /**
     * Holds the game card views, including the row that onBindViewHolder refills with one icon per
     * currency.
     */
    static class GameViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, currencyText, buttonText;
        ImageView iconImage;
        LinearLayout playContainer, currencyIconsContainer, textDescriptionContainer;
        ImageView imageView;
        public GameViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            currencyText = itemView.findViewById(R.id.tv_invite_currency);
            titleText = itemView.findViewById(R.id.tv_title_flyy);
            messageText =  itemView.findViewById(R.id.tv_msg_flyy);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_invite_earn);
            playContainer = itemView.findViewById(R.id.ll_play_flyy);
            // The container whose child icons are cleared and rebuilt on every bind.
            currencyIconsContainer = itemView.findViewById(R.id.ll_currency_icons);
            buttonText = itemView.findViewById(R.id.button_text);
            imageView = itemView.findViewById(R.id.image);
            textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
            RewardsHelper.applyThemeColor(playContainer);
            iconImage.setTag(R.drawable.ic_game_zone_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            // The tap uses the title string tagged by onBindViewHolder, both in the event and as
            // the "flyy_offer_title" extra for the tournament list.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    // Uses the tag and not the displayed text, so the raw title reaches the event,
                    // not its HTML-rendered form.
                    new FlyyUIEvent(null,titleText.getTag().toString(), "game_card_clicked").sendCallback();
                    Intent intent = new Intent(itemView.getContext(), FlyyTournamentListActivity.class);
                    intent.putExtra("flyy_offer_title", titleText.getTag().toString());
                    itemView.getContext().startActivity(intent);
                }
            });

            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
        }
    }

    /**
     * Holds the invite card views. The tap chooses one of three screens from the offer's
     * details-screen value.
     */
    static class InviteEarnViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, messageText, levelBadgeText, buttonText;
        ImageView iconImage;
        LinearLayout inviteContainer, textDescriptionContainer;
        ImageView imageView,levelBadgeImage;
        LinearLayout levelContainer;

        public InviteEarnViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
                titleText = itemView.findViewById(R.id.tv_invite_earn_title_flyy);
                messageText =  itemView.findViewById(R.id.tv_invite_msg_flyy);
                levelBadgeText = itemView.findViewById(R.id.tv_level_badge_flyy);
                levelBadgeImage = itemView.findViewById(R.id.iv_level_badge_flyy);
                iconImage = itemView.findViewById(R.id.iv_vector_icon_invite_earn);
                inviteContainer = itemView.findViewById(R.id.ll_invite_flyy);
                levelContainer = itemView.findViewById(R.id.ll_level);
                buttonText = itemView.findViewById(R.id.button_text);
                imageView = itemView.findViewById(R.id.image);
                textDescriptionContainer = itemView.findViewById(R.id.ll_text_description);
                RewardsHelper.applyThemeColor(inviteContainer);
                iconImage.setTag(R.drawable.ic_invite_flyy);
                RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
                // Reads the offer from titleText's tag, sends an "offer_card_clicked" event, then
                // builds the intent for the chosen screen.
                itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                    @Override
                    public void onDebouncedClick(View v) {
                        Intent intent;
                        FlyyOffers offer = (FlyyOffers) titleText.getTag();
                        new FlyyUIEvent(offer.getId(),offer.getTitle(), "offer_card_clicked").sendCallback();
                        // Details screen 1 opens the details activity, 2 opens the custom invite
                        // activity, and any other value opens the default invite activity.
                        switch (offer.getOfferDetailsScreen()) {
                            case 1:
                                intent = new Intent(itemView.getContext(), FlyyInviteEarnDetailsActivity.class);
                                break;
                            // Only the custom screen also receives the offer's toolbar item colour
                            // as an extra.
                            case 2:
                                intent = new Intent(itemView.getContext(), FlyyCustomInviteAndEarnActivity.class);
                                intent.putExtra("flyy_toolbar_items_color", offer.getToolbarItemColor());
                                break;
                            default:
                                intent = new Intent(itemView.getContext(), FlyyInviteAndEarnActivity.class);
                                break;
                        }
                        // Every branch gets the same two extras, the offer id and the offer
                        // itself, after the switch has created the intent.
                        intent.putExtra("flyy_offer_id", offer.getId());
                        intent.putExtra("flyy_offer_data", offer);
                        itemView.getContext().startActivity(intent);
                    }
                });
                LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
                if (shimmerLabel!=null) {
                    shimmerContainer.setVisibility(View.VISIBLE);
                    ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                    shimmerFrameLayout.startShimmer();
                }
        }
    }

    /**
     * Holds the raffle card views; its tap opens the raffle screen with the offer that
     * onBindViewHolder tagged on the title.
     */
    public static class RaffleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout textContainer;
        ImageView bannerImage;
        TextView titleText, descriptionText, actionText;
        LinearLayout actionContainer;
        ImageView iconImage;
        public RaffleViewHolder(View itemView, String shimmerLabel) {
            super(itemView);
            textContainer = itemView.findViewById(R.id.ll_text_content);
            bannerImage = itemView.findViewById(R.id.iv_raffle_banner);
            titleText = itemView.findViewById(R.id.tv_raffle_title_flyy);
            descriptionText = itemView.findViewById(R.id.tv_raffle_description_flyy);
            actionContainer = itemView.findViewById(R.id.ll_raffle_action_flyy);
            actionText = itemView.findViewById(R.id.tv_raffle_action);
            iconImage = itemView.findViewById(R.id.iv_vector_icon_raffle);
            RewardsHelper.applyThemeColor(actionContainer);
            iconImage.setTag(R.drawable.ic_raffle_ticket_flyy);
            RewardsHelper.tintVectorImage((Activity) itemView.getContext(), iconImage);
            LinearLayout shimmerContainer = itemView.findViewById(R.id.ll_shimmer);
            if (shimmerLabel!=null) {
                shimmerContainer.setVisibility(View.VISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmer_frame_layout);
                shimmerFrameLayout.startShimmer();
            }
            // The listener is set after the shimmer setup, and is set only once per holder, so it
            // must read the offer from the tag on each tap rather than capture one.
            itemView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View v) {
                    // The same tagged object feeds the "raffle_card_clicked" event and is cast to
                    // Parcelable for the intent extra.
                    FlyyOffers offer = (FlyyOffers) titleText.getTag();
                    new FlyyUIEvent(offer.getId(),offer.getTitle(), "raffle_card_clicked").sendCallback();
                    Intent intent = new Intent(itemView.getContext(), FlyyRaffleActivity.class);
                    intent.putExtra("flyy_offer_data", (Parcelable) titleText.getTag());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
