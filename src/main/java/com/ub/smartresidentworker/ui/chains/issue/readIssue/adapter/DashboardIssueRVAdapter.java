/*
 * Shows one issue as a vertical list. Row 0 is a header with the issue's title, status, priority,
 * address and start time, row 1 is a status-change control, and each later row shows one entry
 * from the issue's message list. updateAdapter must be called with a model before any rows appear:
 * getItemCount returns 0 while no model is set, and the bind code reads the model without null
 * checks. Message rows host a nested DashboardIssueVPAdapter for pictures, whose taps go to the
 * pager listener passed to the constructor. Clicks on other views go through the inherited
 * item-click listener. Message text is picked from the message type, status and sender, and
 * several templates are styled by getSpannableText.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ub.smartresidentworker.BaseApplication;
import com.ub.smartresidentworker.backend.models.answer.DashboardIssueViewModel;
import com.ub.smartresidentworker.backend.models.answer.IssueMessageType;
import com.ub.smartresidentworker.backend.models.answer.IssueSenderType;
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType;
import com.ub.smartresidentworker.ui.chains.issue.CommonKt;
import com.ub.smartresidentworker.utils.PreferenceUtils;
import com.ub.smartresidentworker.utils.Utils;
import com.ub.smartresidentworker.utils.commons.CustomCirclePageIndicator;
import com.ub.smartresidentworker.utils.commons.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ru.telvolin.vdome.resident.worker.R;

public class DashboardIssueRVAdapter extends BaseAdapter {

    /**
     * View-type codes returned by getItemViewType; positions 0 and 1 are fixed to the header and
     * change rows, and every other position is a message.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_CHANGE = 3;

    /**
     * Model for the whole list; it stays null until updateAdapter runs, which keeps getItemCount
     * at zero until then.
     */
    private DashboardIssueViewModel mIssueVM;
    /**
     * Handed to each message holder's picture pager, so a picture tap reports both the picture
     * index and the message index.
     */
    private DashboardIssueVPAdapter.OnItemVPClickListener mOnItemVPClickListener;
    /**
     * Resolved once here and used as the page colour of the picture indicator dots.
     */
    private int mColorWhite20;
    /**
     * Used by getSpannableText to resolve and format string templates.
     */
    private Context mContext;

    public DashboardIssueRVAdapter(Context context,
                                   DashboardIssueVPAdapter.OnItemVPClickListener onItemVPClickListener) {
        mColorWhite20 = ContextCompat.getColor(context, R.color.white_20);
        mOnItemVPClickListener = onItemVPClickListener;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts follow the view type; any type other than header or change falls through to the
        // message layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_issue_dashboard_header_item, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_CHANGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_issue_dashboard_change_item, parent, false);
            return new ChangeViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_issue_dashboard_message_item, parent, false);
            return new MessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding dispatches on the holder class rather than on position, so onCreateViewHolder
        // and getItemViewType must stay in agreement.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            Context context = headerViewHolder.itemView.getContext();
            String priority = PreferenceUtils.getString(mIssueVM.getPriority().getTitle());
            String status = PreferenceUtils.getString(mIssueVM.getStatus().getTitle());
            // The status and priority colours are colour resource ids, resolved against the row's
            // context.
            int colorStatus = ContextCompat.getColor(context, mIssueVM.getStatus().getColor());
            // The template must put the status text at index 0 and the priority three characters
            // after it. For a status of "New" (3 characters), the priority colour spans from index
            // 6 to the end, and the status colour spans from 0 to 3.
            String format = PreferenceUtils.getString(R.string.activity_list_issue_citizen_tv_status, status, priority);
            Spannable span = new SpannableString(format);
            int colorPriority = ContextCompat.getColor(context, mIssueVM.getPriority().getColor());
            span.setSpan(new ForegroundColorSpan(colorPriority), status.length() + 3, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(colorStatus), 0, status.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            headerViewHolder.mTVTitle.setText(mIssueVM.getTitle());
            headerViewHolder.mTVContent.setText(mIssueVM.getContent());
            headerViewHolder.mTVNumber.setText(PreferenceUtils.getString(R.string.activity_list_issue_citizen_tv_number, mIssueVM.getNumberId()));
            headerViewHolder.mTVStatus.setText(span);
            headerViewHolder.mVStatus.setBackgroundColor(colorStatus);
            CommonKt.setAddress(headerViewHolder.mTVAddress, mIssueVM.getAddress(), null);
            // A start time of 0 ms counts as unset and shows the not-set template; otherwise the
            // time is formatted as hours:minutes day.month.year in the default locale.
            String time = mIssueVM.getStartDateTime().getTime() != 0 ?
                    PreferenceUtils.getString(R.string.activity_dashboard_issue_time_start_prefix,
                            new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault())
                                    .format(mIssueVM.getStartDateTime().getTime())) :
                    PreferenceUtils.getString(R.string.activity_dashboard_issue_time_start_not_set_prefix);
            // The medium font covers the time text from its start up to, but not including, the
            // first character with code 58, so only the prefix before it is emphasised; the
            // template must contain that character.
            Typeface font = ResourcesCompat.getFont(headerViewHolder.itemView.getContext(), R.font.mts_medium);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(time);
            spannableStringBuilder.setSpan(
                    new CustomTypefaceSpan("", font),
                    0,
                    time.indexOf((char) 58),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            headerViewHolder.mTVTime.setText(spannableStringBuilder);

            // Visibility is set in both branches because recycled holders keep the state of the
            // row they showed before.
            if (mIssueVM.isGroup()) {
                headerViewHolder.mIVGroup.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.mIVGroup.setVisibility(View.GONE);
            }

        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            List<DashboardIssueViewModel.MessageItem> messageItems = mIssueVM.getMessages();
            // Message rows start at position 2, so position minus 2 is the index into the message
            // list. With three messages, positions 2, 3 and 4 map to indexes 0, 1 and 2.
            final DashboardIssueViewModel.MessageItem currentMessage = messageItems.get(position - 2);
            // The text's bottom margin is reset on every bind because recycled holders keep the
            // previous layout params. Rows without pictures get 12 dp, and rows with pictures get
            // the margin captured when the holder was created.
            if (currentMessage.getPictures().isEmpty()) {
                LinearLayout.LayoutParams prevParams =
                        (LinearLayout.LayoutParams) messageViewHolder.mTVText.getLayoutParams();
                prevParams.setMargins(prevParams.leftMargin,
                        prevParams.topMargin,
                        prevParams.rightMargin,
                        Float.valueOf(Utils.convertDpToPx(messageViewHolder.mTVText.getContext(), 12)).intValue());
            } else {
                LinearLayout.LayoutParams prevParams =
                        (LinearLayout.LayoutParams) messageViewHolder.mTVText.getLayoutParams();
                prevParams.setMargins(prevParams.leftMargin,
                        prevParams.topMargin,
                        prevParams.rightMargin,
                        messageViewHolder.mTextBottomMargin);
            }
            // Positions run up to size + 1, so only the last row passes this test; with three
            // messages, only position 4 is greater than 3. That row ignores the message's type and
            // text. It shows a fixed pictures caption or a default history title, and it is dated
            // with the issue's creation time instead of the message's.
            if (position > mIssueVM.getMessages().size()) {
                if (!currentMessage.getPictures().isEmpty()) {
                    messageViewHolder.mTVText.setText(
                            messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_tv_user_pictures));
                } else {
                    messageViewHolder.mTVText.setText(
                            messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_default_history_title));
                }
                messageViewHolder.mTVDate.setText(mIssueVM.getCreatedAt());
            } else {
                // A NullPointerException anywhere in this chain, such as one from a null type or
                // sender, falls back to the message's raw text.
                try {
                    // Types and senders are matched by enum name, and statuses arrive as strings.
                    // NEW, SOLVED and IN_PROGRESS are compared ignoring case, while TO_APPROVE,
                    // CLARIFY and CANCELED need an exact match.
                    if (IssueMessageType.MESSAGE.name().equals(currentMessage.getType().name())) {
                        // An in-progress message from the company shows a fixed text. From any
                        // other sender it shows the in-progress template with the message text, or
                        // the no-text variant when that text is null or empty.
                        if (IssueStatusType.IN_PROGRESS.name().equalsIgnoreCase(currentMessage.getStatus())) {
                            if (IssueSenderType.COMPANY.name().equals(currentMessage.getSender().name())) {
                                messageViewHolder.mTVText.setText(
                                        messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_status_company_in_progress));
                            } else {
                                if (currentMessage.getText() != null && !currentMessage.getText().isEmpty()) {
                                    messageViewHolder.mTVText.setText(
                                            getSpannableText(R.string.activity_dashboard_issue_status_in_progress_with_text,
                                                    currentMessage.getText()));
                                } else {
                                    messageViewHolder.mTVText.setText(
                                            messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_status_in_progress_no_text));
                                }
                            }
                        } else if (currentMessage.getStatus().isEmpty() &&
                                IssueSenderType.COMPANY.name().equalsIgnoreCase(currentMessage.getSender().name())) {
                            messageViewHolder.mTVText.setText(
                                    getSpannableText(R.string.activity_dashboard_issue_status_dispatch_message, currentMessage.getText()));
                        } else {
                            messageViewHolder.mTVText.setText(currentMessage.getText());
                        }

                    } else if (IssueMessageType.CHANGE_STATUS.name().equals(currentMessage.getType().name())) {
                        if (IssueStatusType.NEW.name().equalsIgnoreCase(currentMessage.getStatus()) &&
                                !currentMessage.getText().isEmpty()) {
                            messageViewHolder.mTVText.setText(
                                    getSpannableText(R.string.activity_dashboard_issue_status_company_new_text, currentMessage.getText()));
                        } else if (IssueStatusType.NEW.name().equalsIgnoreCase(currentMessage.getStatus())) {
                            messageViewHolder.mTVText.setText(
                                    messageViewHolder.itemView.getContext().getResources().getString(R.string.activity_dashboard_issue_status_company_new));
                        } else if (IssueStatusType.SOLVED.name().equalsIgnoreCase(currentMessage.getStatus())) {
                            messageViewHolder.mTVText.setText(getSpannableText(R.string.activity_dashboard_issue_status_company_solved, currentMessage.getText()));
                        } else if (IssueStatusType.TO_APPROVE.name().equals(currentMessage.getStatus())) {
                            if (currentMessage.getText() != null && !currentMessage.getText().isEmpty()) {
                                messageViewHolder.mTVText.setText(
                                        getSpannableText(R.string.activity_dashboard_issue_status_approve_with_text, currentMessage.getText()));
                            } else {
                                messageViewHolder.mTVText.setText(
                                        messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_status_approve_no_text));
                            }
                        } else if (IssueStatusType.CLARIFY.name().equals(currentMessage.getStatus())) {
                            messageViewHolder.mTVText.setText(
                                    getSpannableText(R.string.activity_dashboard_issue_status_clarify_with_text, currentMessage.getText()));
                        } else if (IssueStatusType.CANCELED.name().equals(currentMessage.getStatus())) {
                            messageViewHolder.mTVText.setText(
                                    getSpannableText(R.string.activity_dashboard_issue_status_resident_canceled, currentMessage.getText()));
                        } else if (IssueSenderType.COMPANY.name().equals(currentMessage.getSender().name())) {
                            messageViewHolder.mTVText.setText(
                                    messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_status_company_in_progress));
                        } else {
                            if (currentMessage.getText() != null && !currentMessage.getText().isEmpty()) {
                                messageViewHolder.mTVText.setText(getSpannableText(R.string.activity_dashboard_issue_status_in_progress_with_text, currentMessage.getText()));
                            } else {
                                messageViewHolder.mTVText.setText(
                                        messageViewHolder.itemView.getContext().getString(R.string.activity_dashboard_issue_status_in_progress_no_text));
                            }
                        }
                    }
                    // This check runs after the type chain and overwrites any text set there, so a
                    // SUPPLEMENT message gets the user-message template whatever its status or
                    // sender.
                    if (IssueMessageType.SUPPLEMENT.equals(currentMessage.getType())) {
                        messageViewHolder.mTVText.setText(getSpannableText(R.string.activity_dashboard_issue_tv_user_message, currentMessage.getText()));
                    }
                } catch (NullPointerException e) {
                    messageViewHolder.mTVText.setText(currentMessage.getText());
                }
                messageViewHolder.mTVDate.setText(currentMessage.getCreatedAt());
            }

            // The holder's own pager adapter is reattached and refilled with this message's
            // pictures and its list index, which is later sent back with each picture tap.
            if (!currentMessage.getPictures().isEmpty()) {
                messageViewHolder.mFLImages.setVisibility(View.VISIBLE);
                messageViewHolder.mVPContent.setAdapter(messageViewHolder.mAdapter);
                messageViewHolder.mAdapter.updateAdapter(currentMessage.getPictures(), position - 2);
                // The dot indicator is shown only for two or more pictures, and it is re-linked to
                // the pager and restyled on each bind.
                if(currentMessage.getPictures().size() > 1) {
                    // работа с индикатором изображений
                    messageViewHolder.mPIPoints.setVisibility(View.VISIBLE);
                    messageViewHolder.mPIPoints.setViewPager(messageViewHolder.mVPContent);
                    messageViewHolder.mPIPoints.setFillColor(Color.WHITE);
                    messageViewHolder.mPIPoints.setPageColor(mColorWhite20);
                    messageViewHolder.mPIPoints.setStrokeColor(Color.WHITE);
                    messageViewHolder.mPIPoints.setStrokeWidth(4f);
                    messageViewHolder.mPIPoints.setRadius(8f);
                    messageViewHolder.mPIPoints.setDifUnSelectedRadius(4f);
                } else {
                    messageViewHolder.mPIPoints.setVisibility(View.GONE);
                }
            } else {
                messageViewHolder.mFLImages.setVisibility(View.GONE);
            }
            // Only the first attached file's title is shown, and the file row is hidden when the
            // message has no files.
            if (!currentMessage.getFiles().isEmpty()) {
                messageViewHolder.mLLFile.setVisibility(View.VISIBLE);
                messageViewHolder.mTVFileName.setText(currentMessage.getFiles().get(0).getTitle());
            } else {
                messageViewHolder.mLLFile.setVisibility(View.GONE);
            }
            // Position size + 1 is the last row; its trailing bottom views become invisible but
            // keep their space, while every other row shows them.
            if(position == mIssueVM.getMessages().size() + 1) {
                messageViewHolder.mVBottom1.setVisibility(View.INVISIBLE);
                messageViewHolder.mVBottom2.setVisibility(View.INVISIBLE);
            } else {
                messageViewHolder.mVBottom1.setVisibility(View.VISIBLE);
                messageViewHolder.mVBottom2.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ChangeViewHolder) {
            ChangeViewHolder changeViewHolder = (ChangeViewHolder) holder;
            // Solved, rejected and canceled issues disable the change control and show a coloured
            // final-state label; all other statuses enable it with the change caption.
            if (IssueStatusType.SOLVED.equals(mIssueVM.getStatus())) {
                changeViewHolder.mVChange.setEnabled(false);
                changeViewHolder.mIVPicture.setVisibility(View.GONE);
                changeViewHolder.mTVStatus
                        .setTextColor(changeViewHolder.itemView.getResources().getColor(R.color.seaweed));
                changeViewHolder.mTVStatus.setText(R.string.activity_dashboard_issue_tv_solved);
            } else if (IssueStatusType.REJECTED.equals(mIssueVM.getStatus())) {
                changeViewHolder.mVChange.setEnabled(false);
                changeViewHolder.mIVPicture.setVisibility(View.GONE);
                changeViewHolder.mTVStatus
                        .setTextColor(changeViewHolder.itemView.getResources().getColor(R.color.coral_pink));
                changeViewHolder.mTVStatus.setText(R.string.activity_dashboard_issue_tv_rejected);
            } else if (IssueStatusType.CANCELED.equals(mIssueVM.getStatus())) {
                changeViewHolder.mVChange.setEnabled(false);
                changeViewHolder.mIVPicture.setVisibility(View.GONE);
                changeViewHolder.mTVStatus
                        .setTextColor(changeViewHolder.itemView.getResources().getColor(R.color.coral_pink));
                changeViewHolder.mTVStatus.setText(R.string.activity_dashboard_issue_tv_canceled);
            } else {
                changeViewHolder.mVChange.setEnabled(true);
                changeViewHolder.mIVPicture.setVisibility(View.VISIBLE);
                changeViewHolder.mTVStatus
                        .setTextColor(changeViewHolder.itemView.getResources().getColor(R.color.dodger_blue));
                changeViewHolder.mTVStatus.setText(R.string.activity_dashboard_issue_btn_change);
            }
            // With no messages, the change row is the last row, so its bottom views are hidden the
            // same way as on the last message row.
            if(mIssueVM.getMessages().isEmpty()) {
                changeViewHolder.mVBottom1.setVisibility(View.INVISIBLE);
                changeViewHolder.mVBottom2.setVisibility(View.INVISIBLE);
            } else {
                changeViewHolder.mVBottom1.setVisibility(View.VISIBLE);
                changeViewHolder.mVBottom2.setVisibility(View.VISIBLE);
            }
            // This runs after the status branch and overrides its picture visibility. The picture
            // shows only when photo proof is required and the status is NEW, CLARIFY or
            // IN_PROGRESS.
            if (mIssueVM.isPhotoProof() && (
                    IssueStatusType.NEW.equals(mIssueVM.getStatus())
                    || IssueStatusType.CLARIFY.equals(mIssueVM.getStatus())
                    || IssueStatusType.IN_PROGRESS.equals(mIssueVM.getStatus()))) {
                changeViewHolder.mIVPicture.setVisibility(View.VISIBLE);
            } else {
                changeViewHolder.mIVPicture.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row and one change row come before the messages, so three messages give five
        // rows.
        return mIssueVM == null ? 0 : mIssueVM.getMessages().size() + 2;
    }

    /**
     * Replaces the model and rebinds every row through notifyDataSetChanged, with no item-level
     * change events.
     */
    public void updateAdapter(DashboardIssueViewModel model) {
        mIssueVM = model;
        notifyDataSetChanged();
    }

    /**
     * Formats the template with spanText and applies the medium font from just after the first
     * character with code 58 to the end, so the part after it is emphasised. If there is no such
     * character, indexOf gives -1, the span starts at 0 and covers the whole text. The font is
     * loaded through the application-level context from BaseApplication, not mContext.
     */
    private Spannable getSpannableText(int resSrc, String spanText) {
        String text;
        Typeface font =
                ResourcesCompat.getFont(BaseApplication.getFullComponent().getContext(), R.font.mts_medium);
        text = mContext.getResources().getString(resSrc, spanText);
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(
                new CustomTypefaceSpan("", font),
                text.indexOf((char) 58) + 1,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_CHANGE;
        } else {
            return TYPE_MESSAGE;
        }
    }

    /**
     * Holds the views of a message row, the text's original bottom margin, and one picture pager
     * adapter, created once per holder and reused across binds.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView mTVText;
        private TextView mTVDate;
        private TextView mTVFileName;
        private ViewPager mVPContent;
        private FrameLayout mFLImages;
        private View mLLFile;
        private CustomCirclePageIndicator mPIPoints;
        private DashboardIssueVPAdapter mAdapter;
        private View mVBottom1;
        private View mVBottom2;
        /**
         * Bottom margin as inflated from the layout, used to restore it on rows that have
         * pictures.
         */
        private int mTextBottomMargin;

        public MessageViewHolder(View itemView) {
            super(itemView);
            mTVText = itemView.findViewById(R.id.tv_title);
            mTextBottomMargin = ((LinearLayout.LayoutParams) mTVText.getLayoutParams()).bottomMargin;
            mTVDate = itemView.findViewById(R.id.tv_date);
            mTVFileName = itemView.findViewById(R.id.tv_file);
            mVPContent = itemView.findViewById(R.id.vp_content);
            mFLImages = itemView.findViewById(R.id.fl_container);
            mPIPoints = itemView.findViewById(R.id.pi_points);
            mVBottom1 = itemView.findViewById(R.id.v_bottom_1);
            mVBottom2 = itemView.findViewById(R.id.v_bottom_2);

            mLLFile = itemView.findViewById(R.id.ll_file);
            // The file row is the only view in a message row wired to the item-click listener.
            mLLFile.setOnClickListener(this);

            mAdapter = new DashboardIssueVPAdapter();
            // Reads the outer adapter's pager listener, which the constructor sets before any
            // holder can be created.
            mAdapter.setmOnItemVPClickListener(mOnItemVPClickListener);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Subtracting 2 turns the adapter position into the message index, the same way
                // onBindViewHolder indexes messages.
                mOnItemClickListener.onClick(v, getAdapterPosition() - 2);
            }
        }
    }

    /**
     * Only the address block is clickable, and its clicks report the raw adapter position, 0 for
     * the header.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView mTVTitle;
        private TextView mTVTime;
        private TextView mTVContent;
        private TextView mTVStatus;
        private TextView mTVNumber;
        private TextView mTVAddress;
        private ImageView mIVGroup;
        private View mVStatus;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTVTitle = itemView.findViewById(R.id.tv_title);
            mTVTime = itemView.findViewById(R.id.tv_time);
            mTVContent = itemView.findViewById(R.id.tv_content);
            mTVStatus = itemView.findViewById(R.id.tv_status);
            mTVNumber = itemView.findViewById(R.id.tv_number);
            mTVAddress = itemView.findViewById(R.id.tv_address);
            mIVGroup = itemView.findViewById(R.id.iv_group);
            mVStatus = itemView.findViewById(R.id.v_status);

            itemView.findViewById(R.id.ll_address).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * The change control is the only clicked view; it reports its adapter position, which is 1 for
     * this row.
     */
    private class ChangeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private View mVChange;
        private View mVBottom1;
        private View mVBottom2;
        private TextView mTVStatus;
        private TextView mTVDate;
        private ImageView mIVPicture;

        public ChangeViewHolder(View itemView) {
            super(itemView);
            mVChange = itemView.findViewById(R.id.btn_change);
            mVChange.setOnClickListener(this);
            mVBottom1 = itemView.findViewById(R.id.v_bottom_1);
            mVBottom2 = itemView.findViewById(R.id.v_bottom_2);
            mTVStatus = itemView.findViewById(R.id.tv_status);
            mTVDate = itemView.findViewById(R.id.tv_date);
            mIVPicture = itemView.findViewById(R.id.iv_picture);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v, getAdapterPosition());
            }
        }
    }
}
