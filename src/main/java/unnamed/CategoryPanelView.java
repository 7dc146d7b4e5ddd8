/*
 * Builds the category panel for the shop home view: an expandable list under a tappable header,
 * with a footer and an expand and a collapse animation. populate fills the list and wires the
 * click listeners, while show and hide start an animation only when the expanded and animating
 * flags allow it. The animation listeners set those flags, so a call made mid-animation is
 * dropped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanelView extends RelativeLayout {
    final WeShopShopHomeView shopView;
    ExpandableListView listView;
    LinearLayout footer;
    CategoryAdapter2 adapter;
    /**
     * Both start false, so show is the first call that can act.
     */
    boolean animating = false, expanded = false;
    private Animation expandAnimation, collapseAnimation;

    public CategoryPanelView(WeShopShopHomeView view, Context context) {
        super(context);
        this.shopView = view;
        inflate(context, R.layout.weshop_cate_layout, this);
        this.listView = ((ExpandableListView) findViewById(R.id.lvShpHmCatg));
        TextView header = new TextView(context);
        header.setBackgroundColor(context.getResources().getColor(R.color.shop_blue));
        header.setPadding(20, 15, 5, 5);
        header.setTextSize(20.0F);
        header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        header.setText(context.getResources().getString(R.string.category));
        // The header is added here, before populate calls setAdapter, which older ListView
        // versions require for header views.
        listView.addHeaderView(header);
        this.footer = ((LinearLayout) findViewById(R.id.tvShpCat));
        collapseAnimation = AnimationUtils.loadAnimation(context, R.anim.collapse_groupanimation_layout);
        expandAnimation = AnimationUtils.loadAnimation(context, R.anim.expand_groupanimation_layout);
        // Only the expand animation gets a fixed 400 ms duration; the collapse keeps whatever its
        // resource sets.
        expandAnimation.setDuration(400L);
        expandAnimation.setAnimationListener(new CategoryAnimationListener(this));
        collapseAnimation.setAnimationListener(new CollapseAnimationListener(this));
        footer.setOnClickListener(new PanelClickListener(this));
        header.setOnClickListener(new HeaderClickListener(this));

    }

    public final void populate(BaseActivity activity, ArrayList groups) {
        adapter = new CategoryAdapter2(this, activity, groups);
        listView.setAdapter(adapter);
        for (int i = 0; i < groups.size(); i++) {
            // Groups with children start opened; childless groups stay collapsed and act as plain
            // category choices.
            if (((CategoryGroup) groups.get(i)).children.size() != 0) {
                listView.expandGroup(i);
            }
        }
        listView.setOnGroupClickListener(new CategoryGroupClickListener(this, groups));
        listView.setOnChildClickListener(new CategoryChildClickListener(this, groups));
    }

    public final void show() {
        if (expanded || animating)
            return;
        listView.setVisibility(View.VISIBLE);
        listView.startAnimation(expandAnimation);
    }

    public final void hide() {
        if (!expanded || animating) {
            return;
        } else {
            // The footer and list are hidden before the collapse animation starts, not after it
            // ends.
            footer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.startAnimation(collapseAnimation);
        }
    }
}
