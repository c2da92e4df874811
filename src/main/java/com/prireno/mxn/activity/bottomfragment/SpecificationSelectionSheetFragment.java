/*
 * Shows a bottom sheet where the user sets quantities for each specification of one gift product
 * and confirms the order. When the view is created it finds its widgets and requests the
 * specification data. The reply fills the shared list App.spec, the header and a ViewPager of
 * MallChildFragment pages, one per spec, with a MagicIndicator tab strip bound to it. Every
 * MallEvent posted on RxBus makes JiSuan recompute the count and price from App.spec. onStart
 * sizes and expands the sheet, blocks cancelling and wires the close and confirm buttons; confirm
 * checks the count against the minimum and the package multiple before calling the listener.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.mall.MallChildFragment;
import com.prireno.mxn.activity.mall.MallEvent;
import com.prireno.mxn.adapter.union.UnionAcitivityMusicAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.mall.SpecificationData;
import com.prireno.mxn.bean.mall.SpecificationDataSpec;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.mall.GiftSizeInterface;
import com.prireno.mxn.weight.ScaleTransitionPagerTitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscription;
import rx.functions.Action1;

public class SpecificationSelectionSheetFragment extends BottomSheetDialogFragment {


    /**
     * The caller's listener; in this class only a confirm that passes both checks calls it, and it
     * always passes the same two fixed strings, not the selection.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String id, String title);

    }
    private List<UnionActivityMusicBean.ListDTO> mStores = new ArrayList<>();
    private UnionAcitivityMusicAdapter mAdapter;
    private View view;
    private Context mContext;
    private BottomSheetBehavior<FrameLayout> behavior;

    private ImageView iv_head;
    private TextView tv_title;
    private TextView tv_sub_title;
    private TextView tv_total_price;
    private TextView tv_num;
    private TextView tv_min_number;
    private TextView tv_total_price2;
    private MagicIndicator magic_indicator;
    private ViewPager view_pager;
    /**
     * Registered on the behavior in onStart; both hooks are empty, so state and slide changes
     * trigger nothing here.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };


    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;

    private String giftId;
    private String productId;

    /**
     * The framework uses this constructor when it re-creates the fragment; such an instance has no
     * gift id, product id or listener.
     */
    public SpecificationSelectionSheetFragment() {
    }

    /**
     * The two ids are sent with the request in getDatas, and the listener is called by confirm.
     */
    public SpecificationSelectionSheetFragment(String giftId, String productId, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.giftId = giftId;
        this.productId = productId;
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework re-creates lacks its gift and its caller's listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain BottomSheetDialog; its size, background and state are set later in onStart, once
        // the dialog's views exist.
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the view field used below already holds the inflated
        // layout.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // A transparent sheet container lets only the inflated layout's own background show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // With cancelling off, back presses and outside touches cannot close the sheet; only close
        // and a passing confirm turn it back on.
        setCancelable(false);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet's height matches its peek height, so expanded and peeked look the same.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.addBottomSheetCallback(mBottomSheetBehaviorCallback);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On a BottomSheetDialog, turning cancel back on also makes the sheet hideable
                    // again, which the hidden state below needs in order to close it.
                    setCancelable(true);
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both fields stay null until the reply arrives, so a confirm before that, or
                    // after a failed request, does nothing.
                    if (minNumber == null || isPackage == null) {
                        return;
                    }
                    // tv_num holds the count JiSuan last wrote; with minNumber "10" and a count of
                    // 8 the toast shows and the sheet stays open.
                    if (Integer.parseInt(tv_num.getText().toString())<Integer.parseInt(minNumber)){
                        ToastUtils.showToast(getActivity(),"您还没有达到起订数量");
                        return;
                    }
                    // For packaged goods the count must be a whole multiple of packageNumber: with
                    // 6, a count of 12 passes and 15 shows the toast.
                    if (isPackage.equals("1")){
                        if (Integer.parseInt(tv_num.getText().toString())%Integer.parseInt(packageNumber)!=0){
                            ToastUtils.showToast(getActivity(),"您还没有达到起订整包的倍数");
                            return;
                        }else baseFullBottomSheetFragmentClick.onClick("222222","22");
                    }else baseFullBottomSheetFragmentClick.onClick("222222","22");
                    setCancelable(true);
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                }
            });
        }
    }

    /**
     * Two thirds of the screen height, using integer division: 2340 px gives 2340 - 780 = 1560,
     * and 1000 px gives 1000 - 333 = 667.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_specification_selection_bottomsheet, container, false);
        initViews(view);
        // Any MallEvent posted anywhere recomputes the totals while this view exists; the
        // subscription is released in onDestroyView.
        mallSubscription = RxBus.getDefault().toObservable(MallEvent.class).subscribe(new Action1<MallEvent>() {
            @Override
            public void call(MallEvent mallEvent) {
                JiSuan();
            }
        });
        return view;
    }

    private Subscription mallSubscription;

    @Override
    public void onDestroyView() {
        // Unsubscribing stops events from reaching JiSuan, which writes to this view's text
        // fields.
        if (mallSubscription != null) {
            mallSubscription.unsubscribe();
            mallSubscription = null;
        }
        super.onDestroyView();
    }

    private void initViews(View view) {
        iv_head = view.findViewById(R.id.iv_head);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sub_title = view.findViewById(R.id.tv_sub_title);
        tv_total_price = view.findViewById(R.id.tv_total_price);
        tv_num = view.findViewById(R.id.tv_num);
        tv_min_number = view.findViewById(R.id.tv_min_number);

        tv_total_price2 = view.findViewById(R.id.tv_total_price2);
        magic_indicator = view.findViewById(R.id.magic_indicator);
        view_pager = view.findViewById(R.id.view_pager);
        // The request starts only after every field above is set, because the reply writes into
        // them.
        getDatas();

    }

    /**
     * Totals from the most recent JiSuan run; totalPrice keeps the unrounded float.
     */
    Float totalPrice = 0f;
    Integer totalCount = 0;

    // Sums the selected quantities and their total retail price over all specs
    private void JiSuan() {
        Float sum = 0f;
        Integer num = 0;
        // Sizes with a number of zero or less are skipped; for example, 2 at "9.90" plus 1 at "5"
        // gives num 3 and sum 24.8.
        for (int i = 0; i < App.spec.size(); i++) {
            for (int j = 0; j < App.spec.get(i).sizeInfo.size(); j++) {
                if (App.spec.get(i).sizeInfo.get(j).number > 0) {
                    num = num + App.spec.get(i).sizeInfo.get(j).number;
                    sum = sum + App.spec.get(i).sizeInfo.get(j).number * Float.parseFloat(App.spec.get(i).sizeInfo.get(j).retailPrice);
                }
            }
        }
        totalCount = num;
        totalPrice = sum;
        tv_num.setText(num.toString());
        // Only the displayed price is rounded to two decimals, half up, while totalPrice keeps the float.
        // The rounding applies to the float's exact binary value, so a sum stored as 2.6749999…
        // shows 2.67.
        sum = new BigDecimal(sum.floatValue()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_total_price2.setText(sum.toString());
    }

    /**
     * These three values come from the reply as strings and are parsed as integers only when
     * confirm is pressed.
     */
    private String minNumber;
    private String isPackage;
    private String packageNumber;

    private void getDatas() {
        // Without a signed-in user no request is sent, so the sheet stays empty and confirm stays
        // inert.
        final UserBean user = Session.getInstance().getUser(getActivity());
        if (user == null) {
            return;
        }
        // The user id is sent twice, first and last, around the gift and product ids.
        new WebService<SpecificationData>(getActivity(), new GiftSizeInterface(), new Object[]{
                user.getUserId(), giftId, productId,user.getUserId()}) {
            @Override
            public void onComplete(final SpecificationData result) {
                // A reply that lands after the sheet has gone (closed or rotated away) is dropped.
                if (result != null && isAdded()) {
                    // The shared list is replaced with this gift's specs only, and JiSuan sums
                    // over exactly this list.
                    App.spec.clear();
                    App.spec.addAll(result.spec);
                    minNumber = result.minNumber;
                    isPackage = result.isPackage;
                    packageNumber = result.packageNumber;
                    tv_min_number.setText(minNumber+"件起批");
                    // The header text and image come from the first spec.
                    SpecificationDataSpec spec = result.spec.get(0);
                    GlideTools.loadImg(getContext(), iv_head, spec.iocSrc);
                    tv_title.setText(spec.proTitle);
                    tv_sub_title.setText(spec.proDesc);
                    // A single price when the minimum equals the maximum, otherwise a range such
                    // as "5.00~9.90".
                    if (result.minPrice.equals(result.maxPrice)){
                        tv_total_price.setText(result.maxPrice);
                    }else {
                        tv_total_price.setText(result.minPrice+"~"+result.maxPrice);
                    }

                    // One page per spec, each built with its index in result.spec.
                    List<Fragment> list = new ArrayList();
                    for (int i = 0; i < result.spec.size(); i++) {
                        list.add(MallChildFragment.newInstance(i));
                    }
                    view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                        @Override
                        public void onPageSelected(int position) {
                            // Changing page swaps only the header image to that spec's icon; the
                            // title and description keep the first spec's.
                            GlideTools.loadImg(getContext(), iv_head, result.spec.get(position).iocSrc);
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // The child fragment manager keeps the pages with this sheet, and this
                    // behavior resumes only the visible page while the others stay merely started.
                    view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public Fragment getItem(int position) {
                            return list.get(position);
                        }
                        @Override
                        public int getCount() {
                            return list.size();
                        }
                    });
                    magic_indicator.setBackgroundColor(Color.WHITE);
                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                    // Tabs are titled by specTitle, and tapping a tab moves the pager to that
                    // page.
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return result.spec == null ? 0 : result.spec.size();
                        }
                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                            simplePagerTitleView.setText(result.spec.get(index).specTitle);
                            simplePagerTitleView.setTextSize(18);
                            simplePagerTitleView.setNormalColor(Color.GRAY);
                            simplePagerTitleView.setSelectedColor(Color.BLACK);
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    view_pager.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            indicator.setColors(Color.parseColor("#f57c00"));
                            return indicator;
                        }
                    });
                    magic_indicator.setNavigator(commonNavigator);
                    // Binding makes the tab strip follow swipes as well as taps.
                    ViewPagerHelper.bind(magic_indicator, view_pager);
                }
            }
            // Errors are ignored; the sheet stays empty and confirm does nothing.
            @Override
            public void onError(int code, String msg) {
            }
        }.getWebDataWithoutProgress();
    }
}
