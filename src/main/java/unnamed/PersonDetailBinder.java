/*
 * Fills the header and related sections of a PersonDetailPageView from a PersonDetailData. When
 * header info is present, it shows the avatar, name, gender icon, description, remark and three
 * stat boxes, then styles or hides the primary and secondary buttons. Without info, the whole
 * header is hidden and the buttons are left untouched. The related section gets a new
 * PersonRelatedAdapter and an optional more button. Each click listener receives this binder plus
 * the info, button or related data it acts on.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailData data;
    /**
     * Activity used for dp conversion, image URLs and the related adapter; the click listeners
     * built here reach it through this binder.
     */
    final BaseActivity activity;
    public PersonDetailBinder(PersonDetailPageView view, PersonDetailData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Null data leaves every view as it was.
        if (this.data != null) {
            // header itself is read without a null check; only its info is tested.
            PersonDetailInfo info = this.data.header.info;
            if (info != null) {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
                if (info != null) {
                    // avatarUrl, name, description and remark are compared with equals directly,
                    // so they must be non-null; an empty value hides its view.
                    if (!info.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        // 64 dp converted to pixels gives the square size for both the image
                        // request URL and the loaded image.
                        int size = DensityUtil.dipToPx(this.activity, 64.0F);
                        PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, info.avatarUrl, size, size), PersonDetailPageView.getAvatarView(this.view), (PersonDetailPageView.getActivity(this.view)).defaultImage, size, size, null, 0);
                    } else
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    if (!info.name.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(info.name);
                    } else
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    // Any value other than female gets the male icon; the gender view itself is
                    // never hidden here.
                    if (info.isFemale)
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.ic_gender_female);
                    else
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.ic_gender_male);
                    if (!info.description.equals("")) {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDescriptionView(this.view).setText(info.description);
                    } else {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
                    }
                    if (!info.remark.equals("")) {
                        PersonDetailPageView.getRemarkView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getRemarkView(this.view).setText(info.remark);
                    } else {
                        PersonDetailPageView.getRemarkView(this.view).setVisibility(View.GONE);
                    }
                    // the three stat boxes share the width
                    (PersonDetailPageView.getFirstStatBox(this.view).getLayoutParams()).width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    (PersonDetailPageView.getSecondStatBox(this.view).getLayoutParams()).width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    (PersonDetailPageView.getThirdStatBox(this.view).getLayoutParams()).width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
                    // The three box widths above use integer division, so a screen width of 1080
                    // gives 1080 / 3 - 10 = 350 for each box and 1000 gives 333 - 10 = 323.
                    // Concatenating with an empty string turns each count into text, so setText
                    // shows the number itself.
                    PersonDetailPageView.getFirstStatCount(this.view).setText("" + info.firstStat.count);
                    PersonDetailPageView.getFirstStatLabel(this.view).setText(info.firstStat.label);
                    PersonDetailPageView.getSecondStatCount(this.view).setText("" + info.secondStat.count);
                    PersonDetailPageView.getSecondStatLabel(this.view).setText(info.secondStat.label);
                    PersonDetailPageView.getThirdStatCount(this.view).setText("" + info.thirdStat.count);
                    PersonDetailPageView.getThirdStatLabel(this.view).setText(info.thirdStat.label);
                    // Each stat box gets its own listener, which holds the info it reads from.
                    PersonDetailPageView.getFirstStatBox(this.view).setOnClickListener(new FirstStatClickListener(this, info));
                    PersonDetailPageView.getSecondStatBox(this.view).setOnClickListener(new SecondStatClickListener(this, info));
                    PersonDetailPageView.getThirdStatBox(this.view).setOnClickListener(new ThirdStatClickListener(this, info));
                }
                // The buttons are handled only inside the branch where header info exists.
                ActionButton primary = this.data.header.primaryButton;
                if (primary != null) {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(this.view).setText(primary.text);
                    // An active primary button uses the green style with white text.
                    if (primary.active) {
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.bar_green_btn_selector);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
                    } else {
                        // An inactive primary button keeps its text and listener but uses the
                        // rounded style and the button_textcolor color.
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.roundbutton);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.button_textcolor));
                    }
                    PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PrimaryButtonClickListener(this, primary));
                } else {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
                }
                ActionButton secondary = this.data.header.secondaryButton;
                // An active secondary button is enabled and given its text and listener. An
                // inactive one is only disabled, so its text and listener stay as the layout or an
                // earlier bind left them.
                if (secondary != null) {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
                    if (secondary.active) {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(this.view).setText(secondary.text);
                        PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new SecondaryButtonClickListener(this, secondary));
                    } else {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
            }
            // This local variable hides the data field for the rest of the method.
            PersonRelatedInfo data = this.data.related;
            if (data != null) {
                PersonDetailPageView.getRelatedList(this.view).setVisibility(View.VISIBLE);
                // A new adapter is built from the related items on every bind.
                PersonRelatedAdapter adapter = new PersonRelatedAdapter(this.view, this.activity, data.items);
                PersonDetailPageView.getRelatedList(this.view).setAdapter(adapter);
                // The more button appears only when there is a more action for it to run.
                if (data.moreAction != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new MoreRelatedClickListener(this, data));
                } else {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
                }
            } else {
                // Without related data, both the list and its more button are hidden.
                PersonDetailPageView.getRelatedList(this.view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
            }
        }
    }
}
