package velnenix.com.flyy.views;

/**
 * The details page of an invite-and-earn offer (offer details screen 1): the offer's page, with its
 * description and terms.
 */
public class FlyyInviteEarnDetailsActivity extends FlyyInviteAndEarnActivity {
}
