/*
 * Binds the adopt business order detail layout to typed, final view fields, so callers reach each
 * view without their own lookups. inflate turns the layout resource into a view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up every required view by id in a
 * fixed order, wraps the included divider in its own binding, and passes the results to the
 * private constructor, which only stores them. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding. getRoot
 * returns the LinearLayout root that the lookups started from.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 认养业务订单详情binding
 */

public final class ActivityAdoptBusinessOrderDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was
     * given, so the layout's top element must be a LinearLayout or a subclass of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adoptAgeTv;

    @NonNull
    public final ImageView adoptCallUserIv;

    @NonNull
    public final TextView adoptImgCancelTv;

    @NonNull
    public final TextView adoptImgConfirmTv;

    @NonNull
    public final TextView adoptImgEditTv;

    @NonNull
    public final LinearLayout adoptImgLl;

    /**
     * One of three RecyclerViews held here. The binding attaches no adapter or layout manager to
     * any of them, so a list shows no items until whoever holds the binding supplies both.
     */
    @NonNull
    public final RecyclerView adoptImgRv;

    @NonNull
    public final TextView adoptIncomeTv;

    /**
     * Declared as CircleImageView from the hdodenhof library, so the element under this id must be
     * that class or a subclass. A plain ImageView there fails the assignment cast in bind.
     */
    @NonNull
    public final CircleImageView adoptIv;

    @NonNull
    public final ImageView adoptLetterIv;

    @NonNull
    public final TextView adoptLiveTv;

    @NonNull
    public final LinearLayout adoptLl;

    @NonNull
    public final TextView adoptMarTv;

    @NonNull
    public final TextView adoptNameTv;

    @NonNull
    public final TextView adoptNickTv;

    @NonNull
    public final RecyclerView adoptOrderRv;

    @NonNull
    public final RelativeLayout adoptPetRl;

    @NonNull
    public final TextView adoptPunchCardDetailTv;

    @NonNull
    public final LinearLayout adoptPunchCardLl;

    @NonNull
    public final RecyclerView adoptPunchCardStatusRv;

    @NonNull
    public final TextView adoptPunchCardStatusTv;

    @NonNull
    public final TextView adoptPunchCardTv;

    @NonNull
    public final TextView adoptSexTv;

    @NonNull
    public final TextView adoptSocialTv;

    @NonNull
    public final RelativeLayout agreeDisagreeRl;

    @NonNull
    public final TextView agreeTv;

    @NonNull
    public final CheckBox agreementCk;

    @NonNull
    public final LinearLayout agreementLl;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final TextView cancelOrderTv;

    @NonNull
    public final RelativeLayout cancelRl;

    @NonNull
    public final LinearLayout contactLl;

    @NonNull
    public final TextView customOrderTv;

    @NonNull
    public final RelativeLayout deductDepositRl;

    @NonNull
    public final TextView deductDepositTv;

    @NonNull
    public final ImageView defaultRecordIv;

    @NonNull
    public final RelativeLayout defaultRecordRl;

    @NonNull
    public final TextView defaultRecordTv;

    /**
     * Holds a nested binding, not a view. bind finds the included element under id line and passes
     * it to ViewDividerLineBinding.bind, so the divider's own children are reached through this
     * object.
     */
    @NonNull
    public final ViewDividerLineBinding line;

    @NonNull
    public final TextView noAgreeTv;

    @NonNull
    public final TextView orderCopyTv;

    @NonNull
    public final TextView orderDepositTv;

    @NonNull
    public final TextView orderEndDateTv;

    @NonNull
    public final TextView orderNoTv;

    /**
     * Typed as the project's ExpandableTextView rather than a stock TextView, so the layout
     * element under orderReasonTv must be that class for bind to succeed.
     */
    @NonNull
    public final ExpandableTextView orderReasonTv;

    @NonNull
    public final TextView orderStartDateTv;

    @NonNull
    public final ImageView orderStatusIv;

    @NonNull
    public final LinearLayout orderStatusLl;

    @NonNull
    public final TextView orderStatusTipTv;

    @NonNull
    public final TextView orderStatusTv;

    @NonNull
    public final LinearLayout payLl;

    /**
     * payMoney and payMoneyTv are two separate views with two separate ids. bind looks them up one
     * after the other, and both must exist.
     */
    @NonNull
    public final TextView payMoney;

    @NonNull
    public final TextView payMoneyTv;

    @NonNull
    public final LinearLayout payReasonLl;

    @NonNull
    public final TextView payTextTv;

    @NonNull
    public final LinearLayout payTimeLl;

    @NonNull
    public final TextView payTimeTv;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final TextView petExTv;

    @NonNull
    public final RelativeLayout petHelStatusRl;

    @NonNull
    public final TextView petHelTv;

    @NonNull
    public final ImageView petIv;

    @NonNull
    public final TextView petNameTv;

    @NonNull
    public final RelativeLayout petRl;

    @NonNull
    public final TextView petSerTv;

    @NonNull
    public final TextView petSexTv;

    @NonNull
    public final ImageView pushCardTip;

    @NonNull
    public final TextView reasonTv;

    @NonNull
    public final RelativeLayout scanQueSurveyRl;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Filled from the view with id tb, the one field whose name differs from its id. A rename on
     * either side must keep the lookup in bind and this field paired.
     */
    @NonNull
    public final TitleBar titleBar;


    @NonNull
    public final ImageView uploadDocumentTip;

    @NonNull
    public final TextView uploadDocuments;

    @NonNull
    public final LinearLayout warmTipLl;

    /**
     * Private, so a binding can only come from bind, which has already found every argument
     * non-null. The constructor does no checks or work of its own. It stores each view, moving the
     * parameter tb into titleBar.
     */
    private ActivityAdoptBusinessOrderDetailBinding(@NonNull LinearLayout rootView,
                                                    @NonNull TextView adoptAgeTv, @NonNull ImageView adoptCallUserIv,
                                                    @NonNull TextView adoptImgCancelTv,
                                                    @NonNull TextView adoptImgConfirmTv,
                                                    @NonNull TextView adoptImgEditTv, @NonNull LinearLayout adoptImgLl,
                                                    @NonNull RecyclerView adoptImgRv, @NonNull TextView adoptIncomeTv,
                                                    @NonNull CircleImageView adoptIv, @NonNull ImageView adoptLetterIv,
                                                    @NonNull TextView adoptLiveTv, @NonNull LinearLayout adoptLl,
                                                    @NonNull TextView adoptMarTv, @NonNull TextView adoptNameTv,
                                                    @NonNull TextView adoptNickTv,
                                                    @NonNull RecyclerView adoptOrderRv,
                                                    @NonNull RelativeLayout adoptPetRl,
                                                    @NonNull TextView adoptPunchCardDetailTv,
                                                    @NonNull LinearLayout adoptPunchCardLl,
                                                    @NonNull RecyclerView adoptPunchCardStatusRv,
                                                    @NonNull TextView adoptPunchCardStatusTv,
                                                    @NonNull TextView adoptPunchCardTv, @NonNull TextView adoptSexTv,
                                                    @NonNull TextView adoptSocialTv,
                                                    @NonNull RelativeLayout agreeDisagreeRl,
                                                    @NonNull TextView agreeTv, @NonNull CheckBox agreementCk,
                                                    @NonNull LinearLayout agreementLl, @NonNull TextView agreementTv,
                                                    @NonNull TextView cancelOrderTv, @NonNull RelativeLayout cancelRl,
                                                    @NonNull LinearLayout contactLl, @NonNull TextView customOrderTv,
                                                    @NonNull RelativeLayout deductDepositRl,
                                                    @NonNull TextView deductDepositTv,
                                                    @NonNull ImageView defaultRecordIv,
                                                    @NonNull RelativeLayout defaultRecordRl,
                                                    @NonNull TextView defaultRecordTv,
                                                    @NonNull ViewDividerLineBinding line, @NonNull TextView noAgreeTv,
                                                    @NonNull TextView orderCopyTv, @NonNull TextView orderDepositTv,
                                                    @NonNull TextView orderEndDateTv, @NonNull TextView orderNoTv,
                                                    @NonNull ExpandableTextView orderReasonTv,
                                                    @NonNull TextView orderStartDateTv, @NonNull ImageView orderStatusIv,
                                                    @NonNull LinearLayout orderStatusLl,
                                                    @NonNull TextView orderStatusTipTv,
                                                    @NonNull TextView orderStatusTv, @NonNull LinearLayout payLl,
                                                    @NonNull TextView payMoney, @NonNull TextView payMoneyTv,
                                                    @NonNull LinearLayout payReasonLl, @NonNull TextView payTextTv,
                                                    @NonNull LinearLayout payTimeLl, @NonNull TextView payTimeTv,
                                                    @NonNull TextView payTv, @NonNull TextView petExTv,
                                                    @NonNull RelativeLayout petHelStatusRl,
                                                    @NonNull TextView petHelTv, @NonNull ImageView petIv,
                                                    @NonNull TextView petNameTv, @NonNull RelativeLayout petRl,
                                                    @NonNull TextView petSerTv, @NonNull TextView petSexTv,
                                                    @NonNull ImageView pushCardTip, @NonNull TextView reasonTv,
                                                    @NonNull RelativeLayout scanQueSurveyRl,
                                                    @NonNull ScrollView scrollView, @NonNull TitleBar tb,
                                                    @NonNull ImageView uploadDocumentTip,
                                                    @NonNull TextView uploadDocuments,
                                                    @NonNull LinearLayout warmTipLl) {
        // Plain assignments only. No view is changed here, so every view keeps the state the
        // layout inflation gave it.
        this.rootView = rootView;
        this.adoptAgeTv = adoptAgeTv;
        this.adoptCallUserIv = adoptCallUserIv;
        this.adoptImgCancelTv = adoptImgCancelTv;
        this.adoptImgConfirmTv = adoptImgConfirmTv;
        this.adoptImgEditTv = adoptImgEditTv;
        this.adoptImgLl = adoptImgLl;
        this.adoptImgRv = adoptImgRv;
        this.adoptIncomeTv = adoptIncomeTv;
        this.adoptIv = adoptIv;
        this.adoptLetterIv = adoptLetterIv;
        this.adoptLiveTv = adoptLiveTv;
        this.adoptLl = adoptLl;
        this.adoptMarTv = adoptMarTv;
        this.adoptNameTv = adoptNameTv;
        this.adoptNickTv = adoptNickTv;
        this.adoptOrderRv = adoptOrderRv;
        this.adoptPetRl = adoptPetRl;
        this.adoptPunchCardDetailTv = adoptPunchCardDetailTv;
        this.adoptPunchCardLl = adoptPunchCardLl;
        this.adoptPunchCardStatusRv = adoptPunchCardStatusRv;
        this.adoptPunchCardStatusTv = adoptPunchCardStatusTv;
        this.adoptPunchCardTv = adoptPunchCardTv;
        this.adoptSexTv = adoptSexTv;
        this.adoptSocialTv = adoptSocialTv;
        this.agreeDisagreeRl = agreeDisagreeRl;
        this.agreeTv = agreeTv;
        this.agreementCk = agreementCk;
        this.agreementLl = agreementLl;
        this.agreementTv = agreementTv;
        this.cancelOrderTv = cancelOrderTv;
        this.cancelRl = cancelRl;
        this.contactLl = contactLl;
        this.customOrderTv = customOrderTv;
        this.deductDepositRl = deductDepositRl;
        this.deductDepositTv = deductDepositTv;
        this.defaultRecordIv = defaultRecordIv;
        this.defaultRecordRl = defaultRecordRl;
        this.defaultRecordTv = defaultRecordTv;
        this.line = line;
        this.noAgreeTv = noAgreeTv;
        this.orderCopyTv = orderCopyTv;
        this.orderDepositTv = orderDepositTv;
        this.orderEndDateTv = orderEndDateTv;
        this.orderNoTv = orderNoTv;
        this.orderReasonTv = orderReasonTv;
        this.orderStartDateTv = orderStartDateTv;
        this.orderStatusIv = orderStatusIv;
        this.orderStatusLl = orderStatusLl;
        this.orderStatusTipTv = orderStatusTipTv;
        this.orderStatusTv = orderStatusTv;
        this.payLl = payLl;
        this.payMoney = payMoney;
        this.payMoneyTv = payMoneyTv;
        this.payReasonLl = payReasonLl;
        this.payTextTv = payTextTv;
        this.payTimeLl = payTimeLl;
        this.payTimeTv = payTimeTv;
        this.payTv = payTv;
        this.petExTv = petExTv;
        this.petHelStatusRl = petHelStatusRl;
        this.petHelTv = petHelTv;
        this.petIv = petIv;
        this.petNameTv = petNameTv;
        this.petRl = petRl;
        this.petSerTv = petSerTv;
        this.petSexTv = petSexTv;
        this.pushCardTip = pushCardTip;
        this.reasonTv = reasonTv;
        this.scanQueSurveyRl = scanQueSurveyRl;
        this.scrollView = scrollView;
        this.titleBar = tb;
        this.uploadDocumentTip = uploadDocumentTip;
        this.uploadDocuments = uploadDocuments;
        this.warmTipLl = warmTipLl;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type. It returns the same object
     * bind received as its root, not a view looked up again.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. LayoutInflater then has no parent to build the
     * root's layout params from, and the caller decides where the root goes.
     */
    @NonNull
    public static ActivityAdoptBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the code calls parent.addView directly.
     * When it is false, the parent only supplies layout params to the inflated root and gains no
     * child.
     */
    @NonNull
    public static ActivityAdoptBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attaching is asked for. LayoutInflater
        // called with attach true returns the parent instead of the layout's root, and bind needs
        // the root.
        View root = inflater.inflate(R.layout.activity_adopt_business_order_detail, parent, false);
        if (attachToParent) {
            // Added after inflation, so the binding's root and the parent's new child are the same
            // view. This happens before bind runs, so if bind then throws, the view is already in
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds every required id, not only one made by inflate.
     * findViewById searches rootView and its descendants. Each result is cast to the declared type
     * at its assignment, so a view of the wrong class raises ClassCastException rather than the
     * missing-id error.
     */
    @NonNull
    public static ActivityAdoptBusinessOrderDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message below.
        int id;
        // Labeled block: each failed lookup breaks to the code after the block and skips the
        // constructor call. The only normal way out is the return at its end, reached with every
        // view found.
        missingId:
        {
            // id is set before each lookup so that on a break it still holds the id that failed.
            // The lookups run in a fixed order, so when several ids are missing, only the first
            // one in that order is reported.
            id = R.id.adoptAgeTv;
            TextView adoptAgeTv = rootView.findViewById(id);
            if (adoptAgeTv == null) {
                break missingId;
            }

            id = R.id.adoptCallUserIv;
            ImageView adoptCallUserIv = rootView.findViewById(id);
            if (adoptCallUserIv == null) {
                break missingId;
            }

            id = R.id.adoptImgCancelTv;
            TextView adoptImgCancelTv = rootView.findViewById(id);
            if (adoptImgCancelTv == null) {
                break missingId;
            }

            id = R.id.adoptImgConfirmTv;
            TextView adoptImgConfirmTv = rootView.findViewById(id);
            if (adoptImgConfirmTv == null) {
                break missingId;
            }

            id = R.id.adoptImgEditTv;
            TextView adoptImgEditTv = rootView.findViewById(id);
            if (adoptImgEditTv == null) {
                break missingId;
            }

            id = R.id.adoptImgLl;
            LinearLayout adoptImgLl = rootView.findViewById(id);
            if (adoptImgLl == null) {
                break missingId;
            }

            // Example: a layout lacks adoptImgRv but has every earlier id. The first six lookups
            // succeed, id becomes R.id.adoptImgRv, this lookup returns null, and the break sends
            // control to the message code with that id still set.
            id = R.id.adoptImgRv;
            RecyclerView adoptImgRv = rootView.findViewById(id);
            if (adoptImgRv == null) {
                break missingId;
            }

            id = R.id.adoptIncomeTv;
            TextView adoptIncomeTv = rootView.findViewById(id);
            if (adoptIncomeTv == null) {
                break missingId;
            }

            // The lookup's generic return is cast to CircleImageView at this assignment. A plain
            // ImageView under this id compiles but fails at run time with ClassCastException.
            id = R.id.adoptIv;
            CircleImageView adoptIv = rootView.findViewById(id);
            if (adoptIv == null) {
                break missingId;
            }

            id = R.id.adoptLetterIv;
            ImageView adoptLetterIv = rootView.findViewById(id);
            if (adoptLetterIv == null) {
                break missingId;
            }

            id = R.id.adoptLiveTv;
            TextView adoptLiveTv = rootView.findViewById(id);
            if (adoptLiveTv == null) {
                break missingId;
            }

            id = R.id.adoptLl;
            LinearLayout adoptLl = rootView.findViewById(id);
            if (adoptLl == null) {
                break missingId;
            }

            id = R.id.adoptMarTv;
            TextView adoptMarTv = rootView.findViewById(id);
            if (adoptMarTv == null) {
                break missingId;
            }

            id = R.id.adoptNameTv;
            TextView adoptNameTv = rootView.findViewById(id);
            if (adoptNameTv == null) {
                break missingId;
            }

            id = R.id.adoptNickTv;
            TextView adoptNickTv = rootView.findViewById(id);
            if (adoptNickTv == null) {
                break missingId;
            }

            id = R.id.adoptOrderRv;
            RecyclerView adoptOrderRv = rootView.findViewById(id);
            if (adoptOrderRv == null) {
                break missingId;
            }

            id = R.id.adoptPetRl;
            RelativeLayout adoptPetRl = rootView.findViewById(id);
            if (adoptPetRl == null) {
                break missingId;
            }

            id = R.id.adoptPunchCardDetailTv;
            TextView adoptPunchCardDetailTv = rootView.findViewById(id);
            if (adoptPunchCardDetailTv == null) {
                break missingId;
            }

            id = R.id.adoptPunchCardLl;
            LinearLayout adoptPunchCardLl = rootView.findViewById(id);
            if (adoptPunchCardLl == null) {
                break missingId;
            }

            id = R.id.adoptPunchCardStatusRv;
            RecyclerView adoptPunchCardStatusRv = rootView.findViewById(id);
            if (adoptPunchCardStatusRv == null) {
                break missingId;
            }

            id = R.id.adoptPunchCardStatusTv;
            TextView adoptPunchCardStatusTv = rootView.findViewById(id);
            if (adoptPunchCardStatusTv == null) {
                break missingId;
            }

            id = R.id.adoptPunchCardTv;
            TextView adoptPunchCardTv = rootView.findViewById(id);
            if (adoptPunchCardTv == null) {
                break missingId;
            }

            id = R.id.adoptSexTv;
            TextView adoptSexTv = rootView.findViewById(id);
            if (adoptSexTv == null) {
                break missingId;
            }

            id = R.id.adoptSocialTv;
            TextView adoptSocialTv = rootView.findViewById(id);
            if (adoptSocialTv == null) {
                break missingId;
            }

            id = R.id.agreeDisagreeRl;
            RelativeLayout agreeDisagreeRl = rootView.findViewById(id);
            if (agreeDisagreeRl == null) {
                break missingId;
            }

            id = R.id.agreeTv;
            TextView agreeTv = rootView.findViewById(id);
            if (agreeTv == null) {
                break missingId;
            }

            id = R.id.agreementCk;
            CheckBox agreementCk = rootView.findViewById(id);
            if (agreementCk == null) {
                break missingId;
            }

            id = R.id.agreementLl;
            LinearLayout agreementLl = rootView.findViewById(id);
            if (agreementLl == null) {
                break missingId;
            }

            id = R.id.agreementTv;
            TextView agreementTv = rootView.findViewById(id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.cancelOrderTv;
            TextView cancelOrderTv = rootView.findViewById(id);
            if (cancelOrderTv == null) {
                break missingId;
            }

            id = R.id.cancelRl;
            RelativeLayout cancelRl = rootView.findViewById(id);
            if (cancelRl == null) {
                break missingId;
            }

            id = R.id.contactLl;
            LinearLayout contactLl = rootView.findViewById(id);
            if (contactLl == null) {
                break missingId;
            }

            id = R.id.customOrderTv;
            TextView customOrderTv = rootView.findViewById(id);
            if (customOrderTv == null) {
                break missingId;
            }

            // Looked up as RelativeLayout. If the layout changes this element's container class,
            // this local type and the field type must change with it, or the cast fails.
            id = R.id.deductDepositRl;
            RelativeLayout deductDepositRl = rootView.findViewById(id);
            if (deductDepositRl == null) {
                break missingId;
            }

            id = R.id.deductDepositTv;
            TextView deductDepositTv = rootView.findViewById(id);
            if (deductDepositTv == null) {
                break missingId;
            }

            id = R.id.defaultRecordIv;
            ImageView defaultRecordIv = rootView.findViewById(id);
            if (defaultRecordIv == null) {
                break missingId;
            }

            id = R.id.defaultRecordRl;
            RelativeLayout defaultRecordRl = rootView.findViewById(id);
            if (defaultRecordRl == null) {
                break missingId;
            }

            id = R.id.defaultRecordTv;
            TextView defaultRecordTv = rootView.findViewById(id);
            if (defaultRecordTv == null) {
                break missingId;
            }

            // Looked up as a plain View because this id names an included layout's root. The null
            // check must come first, since the nested bind below takes this view as its root.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            // The nested binding does its own lookups inside the divider. The outer binding keeps
            // this object, not the raw view, in its line field.
            ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

            id = R.id.noAgreeTv;
            TextView noAgreeTv = rootView.findViewById(id);
            if (noAgreeTv == null) {
                break missingId;
            }

            id = R.id.orderCopyTv;
            TextView orderCopyTv = rootView.findViewById(id);
            if (orderCopyTv == null) {
                break missingId;
            }

            id = R.id.orderDepositTv;
            TextView orderDepositTv = rootView.findViewById(id);
            if (orderDepositTv == null) {
                break missingId;
            }

            id = R.id.orderEndDateTv;
            TextView orderEndDateTv = rootView.findViewById(id);
            if (orderEndDateTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = rootView.findViewById(id);
            if (orderNoTv == null) {
                break missingId;
            }

            // A stock TextView under this id would pass the null check but fail the cast to
            // ExpandableTextView at this assignment.
            id = R.id.orderReasonTv;
            ExpandableTextView orderReasonTv = rootView.findViewById(id);
            if (orderReasonTv == null) {
                break missingId;
            }

            id = R.id.orderStartDateTv;
            TextView orderStartDateTv = rootView.findViewById(id);
            if (orderStartDateTv == null) {
                break missingId;
            }

            id = R.id.orderStatusIv;
            ImageView orderStatusIv = rootView.findViewById(id);
            if (orderStatusIv == null) {
                break missingId;
            }

            id = R.id.orderStatusLl;
            LinearLayout orderStatusLl = rootView.findViewById(id);
            if (orderStatusLl == null) {
                break missingId;
            }

            id = R.id.orderStatusTipTv;
            TextView orderStatusTipTv = rootView.findViewById(id);
            if (orderStatusTipTv == null) {
                break missingId;
            }

            id = R.id.orderStatusTv;
            TextView orderStatusTv = rootView.findViewById(id);
            if (orderStatusTv == null) {
                break missingId;
            }

            id = R.id.payLl;
            LinearLayout payLl = rootView.findViewById(id);
            if (payLl == null) {
                break missingId;
            }

            id = R.id.payMoney;
            TextView payMoney = rootView.findViewById(id);
            if (payMoney == null) {
                break missingId;
            }

            id = R.id.payMoneyTv;
            TextView payMoneyTv = rootView.findViewById(id);
            if (payMoneyTv == null) {
                break missingId;
            }

            id = R.id.payReasonLl;
            LinearLayout payReasonLl = rootView.findViewById(id);
            if (payReasonLl == null) {
                break missingId;
            }

            id = R.id.payTextTv;
            TextView payTextTv = rootView.findViewById(id);
            if (payTextTv == null) {
                break missingId;
            }

            id = R.id.payTimeLl;
            LinearLayout payTimeLl = rootView.findViewById(id);
            if (payTimeLl == null) {
                break missingId;
            }

            id = R.id.payTimeTv;
            TextView payTimeTv = rootView.findViewById(id);
            if (payTimeTv == null) {
                break missingId;
            }

            id = R.id.payTv;
            TextView payTv = rootView.findViewById(id);
            if (payTv == null) {
                break missingId;
            }

            id = R.id.petExTv;
            TextView petExTv = rootView.findViewById(id);
            if (petExTv == null) {
                break missingId;
            }

            id = R.id.petHelStatusRl;
            RelativeLayout petHelStatusRl = rootView.findViewById(id);
            if (petHelStatusRl == null) {
                break missingId;
            }

            id = R.id.petHelTv;
            TextView petHelTv = rootView.findViewById(id);
            if (petHelTv == null) {
                break missingId;
            }

            id = R.id.petIv;
            ImageView petIv = rootView.findViewById(id);
            if (petIv == null) {
                break missingId;
            }

            id = R.id.petNameTv;
            TextView petNameTv = rootView.findViewById(id);
            if (petNameTv == null) {
                break missingId;
            }

            id = R.id.petRl;
            RelativeLayout petRl = rootView.findViewById(id);
            if (petRl == null) {
                break missingId;
            }

            id = R.id.petSerTv;
            TextView petSerTv = rootView.findViewById(id);
            if (petSerTv == null) {
                break missingId;
            }

            id = R.id.petSexTv;
            TextView petSexTv = rootView.findViewById(id);
            if (petSexTv == null) {
                break missingId;
            }

            id = R.id.pushCardTip;
            ImageView pushCardTip = rootView.findViewById(id);
            if (pushCardTip == null) {
                break missingId;
            }

            id = R.id.reasonTv;
            TextView reasonTv = rootView.findViewById(id);
            if (reasonTv == null) {
                break missingId;
            }

            id = R.id.scanQueSurveyRl;
            RelativeLayout scanQueSurveyRl = rootView.findViewById(id);
            if (scanQueSurveyRl == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The id is tb, while the field it fills is titleBar. The constructor maps one to the
            // other.
            id = R.id.tb;
            TitleBar tb = rootView.findViewById(id);
            if (tb == null) {
                break missingId;
            }

            id = R.id.uploadDocumentTip;
            ImageView uploadDocumentTip = rootView.findViewById(id);
            if (uploadDocumentTip == null) {
                break missingId;
            }

            id = R.id.uploadDocuments;
            TextView uploadDocuments = rootView.findViewById(id);
            if (uploadDocuments == null) {
                break missingId;
            }

            // Last lookup. Getting past it means every required view exists, so the return below
            // always gets non-null arguments.
            id = R.id.warmTipLl;
            LinearLayout warmTipLl = rootView.findViewById(id);
            if (warmTipLl == null) {
                break missingId;
            }

            // The cast assumes the root itself is a LinearLayout, and nothing checks the root's
            // type before this. Another root type therefore fails here with ClassCastException
            // after all lookups pass. Arguments must follow the constructor's parameter order
            // exactly: many share the TextView type, so a swap would still compile.
            return new ActivityAdoptBusinessOrderDetailBinding((LinearLayout) rootView, adoptAgeTv,
                    adoptCallUserIv,
                    adoptImgCancelTv,
                    adoptImgConfirmTv,
                    adoptImgEditTv,
                    adoptImgLl,
                    adoptImgRv,
                    adoptIncomeTv,
                    adoptIv,
                    adoptLetterIv,
                    adoptLiveTv,
                    adoptLl,
                    adoptMarTv,
                    adoptNameTv,
                    adoptNickTv,
                    adoptOrderRv,
                    adoptPetRl,
                    adoptPunchCardDetailTv,
                    adoptPunchCardLl,
                    adoptPunchCardStatusRv,
                    adoptPunchCardStatusTv,
                    adoptPunchCardTv,
                    adoptSexTv,
                    adoptSocialTv,
                    agreeDisagreeRl,
                    agreeTv,
                    agreementCk,
                    agreementLl,
                    agreementTv,
                    cancelOrderTv,
                    cancelRl,
                    contactLl,
                    customOrderTv,
                    deductDepositRl,
                    deductDepositTv,
                    defaultRecordIv,
                    defaultRecordRl,
                    defaultRecordTv,
                    binding_line,
                    noAgreeTv,
                    orderCopyTv,
                    orderDepositTv,
                    orderEndDateTv,
                    orderNoTv,
                    orderReasonTv,
                    orderStartDateTv,
                    orderStatusIv,
                    orderStatusLl,
                    orderStatusTipTv,
                    orderStatusTv,
                    payLl,
                    payMoney,
                    payMoneyTv,
                    payReasonLl,
                    payTextTv,
                    payTimeLl,
                    payTimeTv,
                    payTv,
                    petExTv,
                    petHelStatusRl,
                    petHelTv,
                    petIv,
                    petNameTv,
                    petRl,
                    petSerTv,
                    petSexTv,
                    pushCardTip,
                    reasonTv,
                    scanQueSurveyRl,
                    scrollView,
                    tb,
                    uploadDocumentTip,
                    uploadDocuments,
                    warmTipLl);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, so the message names the view. In the adoptImgRv example above,
        // the name ends in id/adoptImgRv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to match the @NonNull promise on the fields. No binding
        // is ever returned with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
