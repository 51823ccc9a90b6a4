/*
 * Shows a user's reward offers in a RecyclerView, choosing one of four card layouts for each offer
 * and sending every card tap to RewardsHelper.showScratchDialog together with the shared offers
 * list and this adapter. Offers not yet scratched appear as scratch cards, and the variant for
 * offers not available yet also shows their start time. Scratched offers appear as result cards
 * whose layout depends on style. The constructor publishes a static Handler through which other
 * code can open the scratch dialog, mark an offer as scratched or force a redraw. The list is held
 * by reference, so changes made to it elsewhere appear after a notify call.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyySquareLinearLayout;
import velnenix.com.flyy.model.FlyyScratchReward;
import velnenix.com.flyy.model.FlyyUserOffer;
import velnenix.com.flyy.model.FlyyVoucher;

public class UserOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FlyyUserOffer> offers;
    private Context context;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another.
     */
    int typeCard = 22;
    int typeScratch = 33;
    int typeScratchDate = 44;
    int typeThemeTwo = 55;


    /**
     * Picks the scratched-card layout: 2 gives the theme-two card, while 1 and any other value
     * give the standard card.
     */
    private int style;
    /**
     * Static, so it holds the handler of whichever adapter was constructed last, and messages sent
     * to it update only that adapter and its list.
     */
    public static Handler messageHandler;

    public UserOffersAdapter(Context context, final List<FlyyUserOffer> offers, int style) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.offers = offers;
        this.style = style;


        // Created without a Looper argument, so it dispatches on the thread that built the
        // adapter, which lets handleMessage change views and call notifyDataSetChanged directly.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // Code 126 expects msg.obj to be a FlyyUserOffer; a null obj is ignored.
                    if (msg.what == 126) {
                        // Open the scratch dialog for the given offer
                        FlyyUserOffer offer = (FlyyUserOffer) msg.obj;
                        if (offer == null) {
                            return;
                        }
                        RewardsHelper.showScratchDialog(context, offer, offers, UserOffersAdapter.this);

                    } else if (msg.what == 234) {
                        // Mark the matching offer as scratched

                        FlyyScratchReward data = (FlyyScratchReward) msg.obj;
                        if (data == null) {
                            return;
                        }

                        // Matches on ref rather than on object identity, so the reward's embedded
                        // offer can be a separate object. Only the first match is updated before
                        // returning; if nothing matches, no flags change and no redraw happens.
                        for (FlyyUserOffer offer : offers) {
                            if (offer.getRef().equals(data.getFlyyUserOffer().getRef())) {
                                offer.setScratched(true);
                                offer.setProcessing(false);
                                // processingLayout and actionButton are static views owned by
                                // RewardsHelper; the null checks cover the case where neither has
                                // been set.
                                if (RewardsHelper.processingLayout != null) {
                                    RewardsHelper.processingLayout.setVisibility(View.GONE);
                                }
                                notifyDataSetChanged();
                                if (RewardsHelper.actionButton != null) {
                                    // The action button is only ever made visible here, and only
                                    // for stamps rewards; it is never hidden by this handler.
                                    if (offer.getRewardType().equalsIgnoreCase("stamps")) {
                                        RewardsHelper.actionButton.setVisibility(View.VISIBLE);
                                    }
                                }
                                return;
                            }
                        }

                    } else if (msg.what == 1242) {


                        // Code 1242 carries no payload and simply rebinds every row.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls getItemViewType or
        // onBindViewHolder on it.
        if (offers != null) {
            return offers.size();
        }
        return 0;

    }

    @Override
    public int getItemViewType(int position) {

        // Scratched offers get a result card chosen by style; the others get the plain scratch
        // card when available now, else the dated one. Example: scratched with style 2 gives 55,
        // scratched with style 3 gives 22, and unscratched and not yet available gives 44.
        FlyyUserOffer offer = offers.get(position);
        if (offer.getScratched()) {
            if (style == 1) {
                return typeCard;
            } else if (style == 2) {
                return typeThemeTwo;
            } else {
                return typeCard;
            }
        } else {
            if (offer.getAvailableNow()) {
                return typeScratch;
            } else {
                return typeScratchDate;
            }
        }


    }


    /**
     * Result card used for style 2, which adds a title line and a date line to the amount and
     * icon.
     */
    class OfferThemeTwoViewHolder extends RecyclerView.ViewHolder {
        AutofitTextView amountText;
        AutofitTextView titleText;
        AutofitTextView dateText;
        ImageView iconImage;
        FlyySquareLinearLayout cardView;
        LinearLayout processingLayout;

        OfferThemeTwoViewHolder(View itemView) {
            super(itemView);


            amountText = (AutofitTextView) itemView.findViewById(R.id.tv_amount_value);
            titleText = (AutofitTextView) itemView.findViewById(R.id.tv_title);
            dateText = (AutofitTextView) itemView.findViewById(R.id.tv_date);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            cardView = itemView.findViewById(R.id.card_view_main);
            processingLayout = (LinearLayout) itemView.findViewById(R.id.ll_processing);

            // The offer comes from the view tag set in onBindViewHolder, so this one listener
            // serves whichever offer the holder is currently bound to.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, offer, offers, UserOffersAdapter.this);
                }
            });

            // For 2 Way View
            if (RewardsHelper.gridSpanCount == 2) {

                // With two columns the icon is 60dp square and the amount's autofit floor is 20 in
                // unit 2, which is TypedValue.COMPLEX_UNIT_SP; any other span count gives 40dp and
                // 14.
                int widthInPixels = RewardsHelper.dpToPxSystem(60);
                iconImage.getLayoutParams().width = widthInPixels;
                iconImage.getLayoutParams().height = widthInPixels;
                iconImage.requestLayout();
                amountText.setMinTextSize(2, 20.0F);

                // Set top margin of 10 dp here //
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) amountText.getLayoutParams();
                // Changes the existing params object in place; the cast requires the amount text's
                // parent in this layout to be a LinearLayout.
                params.setMargins(0, RewardsHelper.dpToPxSystem(10), 0, 0);

            } else {
                int widthInPixels = RewardsHelper.dpToPxSystem(40);
                iconImage.getLayoutParams().width = widthInPixels;
                iconImage.getLayoutParams().height = widthInPixels;
                iconImage.requestLayout();
                amountText.setMinTextSize(2, 14.0F);
            }

        }

    }

    /**
     * Scratch card for an offer that is not available yet, showing the time it opens.
     */
    class ScratchDateViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        ImageView backgroundImage;
        ImageView centerImage;
        FlyySquareLinearLayout cardView;

        ScratchDateViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            cardView = itemView.findViewById(R.id.card_view_main);
            backgroundImage = (ImageView) itemView.findViewById(R.id.iv_sc_bg);
            centerImage = (ImageView) itemView.findViewById(R.id.iv_sc_center_bg);

            // onBindViewHolder only sets the tag for this type and never replaces the listener, so
            // this is the listener that handles taps on dated cards.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, offer, offers, UserOffersAdapter.this);
                }
            });
        }

    }

    /**
     * Scratch card for an offer that can be scratched now.
     */
    class ScratchViewHolder extends RecyclerView.ViewHolder {
        FlyySquareLinearLayout cardView;
        ImageView backgroundImage;
        ImageView centerImage;

        ScratchViewHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(R.id.iv_sc_bg);
            centerImage = (ImageView) itemView.findViewById(R.id.iv_sc_center_bg);
            cardView = itemView.findViewById(R.id.card_view_main);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, offer, offers, UserOffersAdapter.this);
                }
            });

        }

    }

    /**
     * Standard result card, with overlays that flag expired and soon-expiring vouchers.
     */
    class OfferCardViewHolder extends RecyclerView.ViewHolder {
        AutofitTextView amountText;
        ImageView iconImage;
        FlyySquareLinearLayout cardView;
        LinearLayout processingLayout;

        LinearLayout expiredLayout;
        RelativeLayout expiringLayout;

        OfferCardViewHolder(View itemView) {
            super(itemView);

            amountText = (AutofitTextView) itemView.findViewById(R.id.tv_amount_value);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            cardView = itemView.findViewById(R.id.card_view_main);
            processingLayout = (LinearLayout) itemView.findViewById(R.id.ll_processing);

            expiredLayout = (LinearLayout) itemView.findViewById(R.id.ll_flyy_expired_voucher);
            expiringLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flyy_expiring_soon_voucher);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, offer, offers, UserOffersAdapter.this);
                }
            });
            // For 2 Way View
            if (RewardsHelper.gridSpanCount == 2) {
                int widthInPixels = RewardsHelper.dpToPxSystem(60);
                iconImage.getLayoutParams().width = widthInPixels;
                iconImage.getLayoutParams().height = widthInPixels;
                iconImage.requestLayout();
                amountText.setMinTextSize(2, 20.0F);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) amountText.getLayoutParams();
                params.setMargins(0, RewardsHelper.dpToPxSystem(10), 0, 0);

            } else {
                int widthInPixels = RewardsHelper.dpToPxSystem(40);
                iconImage.getLayoutParams().width = widthInPixels;
                iconImage.getLayoutParams().height = widthInPixels;
                iconImage.requestLayout();
                amountText.setMinTextSize(2, 14.0F);

            }
        }

    }


    /**
     * Any unrecognized type falls through to the dated scratch layout, which is also the layout
     * typeScratchDate needs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == typeCard) {
            View view = inflater.inflate(R.layout.rewards_cardview_flyy, parent, false);
            return new OfferCardViewHolder(view);
        } else if (viewType == typeScratch) {
            View view = inflater.inflate(R.layout.rewards_scratch_cardview_flyy, parent, false);
            return new ScratchViewHolder(view);
        } else if (viewType == typeThemeTwo) {
            View view = inflater.inflate(R.layout.rewards_cardview_flyy_show_theme_two, parent, false);
            return new OfferThemeTwoViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.rewards_scratch_cardview_date_flyy, parent, false);
            return new ScratchDateViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled across offers, so each branch below sets every view it may change.
        FlyyUserOffer offer = offers.get(position);
        if (holder.getItemViewType() == typeCard) {
            OfferCardViewHolder cardViewHolder = (OfferCardViewHolder) holder;


                // Both voucher overlays are hidden first so that a recycled card never keeps a
                // flag from its previous offer. The checks below may show one of them again, and
                // expired wins over expiring.
                cardViewHolder.expiredLayout.setVisibility(View.GONE);
                cardViewHolder.expiringLayout.setVisibility(View.GONE);

            cardViewHolder.cardView.setTag(offer);
            // Replaces the listener set in the holder constructor with one that does the same
            // thing, again reading the offer from the tag.
            cardViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer clickedOffer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, clickedOffer, offers, UserOffersAdapter.this);
                }
            });


            // Stamps and vouchers show their reward title, or WON when there is none; every other
            // reward type shows a formatted value. getRewardType must be non-null, or
            // equalsIgnoreCase throws.
            if (offer.getRewardType().equalsIgnoreCase("stamps") || offer.getRewardType().equalsIgnoreCase("vouchers")) {

                if (offer.getRewardTitle() != null) {
                    cardViewHolder.amountText.setSingleLine(true);
                    cardViewHolder.amountText.setText(offer.getRewardTitle());

                    if(offer.getRewardType().equalsIgnoreCase("vouchers"))
                    {

                        // Voucher rewards take their voucher state from getVoucher, while value
                        // rewards below take it from getScData.
                        FlyyVoucher voucher = offer.getVoucher();
                        if(voucher!=null)
                        {
                            if(voucher.isExpired())
                            {
                                cardViewHolder.expiredLayout.setVisibility(View.VISIBLE);
                            }
                            else if(voucher.isExpiring())
                            {
                                cardViewHolder.expiringLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                } else {
                    cardViewHolder.amountText.setText("WON");
                }
                if (offer.getRewardLogo() != null) {
                    RewardsHelper.loadImage(context, offer.getRewardLogo(), cardViewHolder.iconImage);
                } else {
                    RewardsHelper.loadImageResource(context, R.drawable.ic_rewards_flyy, cardViewHolder.iconImage);
                }

            } else {
                // An offer value of 0 gets the better-luck text and icon instead of an amount.
                if (offer.getOfferValue() == 0) {
                    cardViewHolder.amountText.setText("Better luck next time");
                    RewardsHelper.loadImageResource(context, R.drawable.ic_better_luck_next_time_flyy, cardViewHolder.iconImage);
                } else {
                    RewardsHelper.loadImageResource(context, R.drawable.ic_rewards_flyy, cardViewHolder.iconImage);
                    cardViewHolder.amountText.setText(RewardsHelper.formatAmount(offer.getOfferValue(), offer.getRewardType()));
                    FlyyVoucher voucher = offer.getScData();
                    if(voucher!=null)
                    {
                        if(voucher.isExpired())
                        {
                            cardViewHolder.expiredLayout.setVisibility(View.VISIBLE);
                        }
                        else if(voucher.isExpiring())
                        {
                            cardViewHolder.expiringLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // A non-empty logo is loaded after the drawable picked above, so it replaces it,
                // including the better-luck icon.
                if (offer.getRewardLogo() != null && offer.getRewardLogo().length() > 0) {
                    RewardsHelper.loadImage(context, offer.getRewardLogo(), cardViewHolder.iconImage);
                }
            }

            // Mirrors the offer's processing flag; the handler's code 234 clears this flag and
            // then redraws.
            if (offer.isProcessing()) {
                cardViewHolder.processingLayout.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.processingLayout.setVisibility(View.GONE);
            }

        } else if (holder.getItemViewType() == typeScratch) {
            ScratchViewHolder scratchViewHolder = (ScratchViewHolder) holder;
            // The two tints are read on every bind from RewardsHelper's theme color strings, which
            // must be in a form Color.parseColor accepts, such as #RRGGBB.
            RewardsHelper.applyThemeSecondaryColor(scratchViewHolder.cardView);
            scratchViewHolder.backgroundImage.setColorFilter(Color.parseColor(RewardsHelper.getThemeColor(context)));
            scratchViewHolder.centerImage.setColorFilter(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
            scratchViewHolder.cardView.setTag(offer);
            scratchViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer clickedOffer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, clickedOffer, offers, UserOffersAdapter.this);
                }
            });

        } else if (holder.getItemViewType() == typeScratchDate) {
            ScratchDateViewHolder scratchDateViewHolder = (ScratchDateViewHolder) holder;
            RewardsHelper.applyThemeSecondaryColor(scratchDateViewHolder.cardView);
            scratchDateViewHolder.backgroundImage.setColorFilter(Color.parseColor(RewardsHelper.getThemeColor(context)));
            scratchDateViewHolder.centerImage.setColorFilter(Color.parseColor(RewardsHelper.getThemeColorPref(context)));

            // Shows the time the offer becomes available; taps go to the listener set in the
            // holder constructor, which reads this tag.
            scratchDateViewHolder.dateText.setText(RewardsHelper.formatDateTime12(offer.getOfferAvailableFrom()));
            scratchDateViewHolder.cardView.setTag(offer);

        } else if (holder.getItemViewType() == typeThemeTwo) {
            OfferThemeTwoViewHolder offerThemeTwoViewHolder = (OfferThemeTwoViewHolder) holder;
            offerThemeTwoViewHolder.cardView.setTag(offer);
            offerThemeTwoViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer clickedOffer = (FlyyUserOffer) view.getTag();
                    RewardsHelper.showScratchDialog(context, clickedOffer, offers, UserOffersAdapter.this);
                }
            });

            // Theme two adds the offer message and the creation date; the amount and icon logic
            // follows the standard card, but without voucher overlays.
            offerThemeTwoViewHolder.titleText.setText(offer.getOfferMessage());

            offerThemeTwoViewHolder.dateText.setText(RewardsHelper.formatDateYear(offer.getCreatedAt()));

            if (offer.getRewardType().equalsIgnoreCase("stamps") || offer.getRewardType().equalsIgnoreCase("vouchers")) {

                if (offer.getRewardTitle() != null) {
                    offerThemeTwoViewHolder.amountText.setSingleLine(true);
                    offerThemeTwoViewHolder.amountText.setText(offer.getRewardTitle());
                } else {
                    offerThemeTwoViewHolder.amountText.setText("WON");
                }
                if (offer.getRewardLogo() != null) {
                    RewardsHelper.loadImage(context, offer.getRewardLogo(), offerThemeTwoViewHolder.iconImage);

                } else {
                    RewardsHelper.loadImageResource(context, R.drawable.ic_rewards_flyy, offerThemeTwoViewHolder.iconImage);
                }

            } else {
                if (offer.getOfferValue() == 0) {
                    offerThemeTwoViewHolder.amountText.setText("Better luck next time");
                    RewardsHelper.loadImageResource(context, R.drawable.ic_better_luck_next_time_flyy, offerThemeTwoViewHolder.iconImage);
                } else {
                    RewardsHelper.loadImageResource(context, R.drawable.ic_rewards_flyy, offerThemeTwoViewHolder.iconImage);
                    offerThemeTwoViewHolder.amountText.setText(RewardsHelper.formatAmount(offer.getOfferValue(), offer.getRewardType()));
                }
                if (offer.getRewardLogo() != null && offer.getRewardLogo().length() > 0) {
                    RewardsHelper.loadImage(context, offer.getRewardLogo(), offerThemeTwoViewHolder.iconImage);
                }
            }

            if (offer.isProcessing()) {
                offerThemeTwoViewHolder.processingLayout.setVisibility(View.VISIBLE);
            } else {
                offerThemeTwoViewHolder.processingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id belongs to a slot in the list rather than to a
        // particular offer.
        return position;
    }
}
