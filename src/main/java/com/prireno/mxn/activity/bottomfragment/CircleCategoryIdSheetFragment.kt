/*
 * Shows a bottom sheet where the user picks a category tag and a content type, and reports each
 * pick to the caller's listener. onCreateView inflates the layout and starts a web request whose
 * result becomes one clickable tag per category. It then presets the radio group from typeId.
 * onStart sizes the sheet and expands it. Both pick paths share the categoryId and typeId fields
 * and always pass the pair together, so the value not being changed is sent as it stands. Each
 * pick then hides the sheet through behavior.
 */
package com.prireno.mxn.activity.bottomfragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.raldaren.emilibrary.async.WebService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.widget.flow.FlowLayout

/**
 * 圈子分类，类型选择界面
 */
class CircleCategoryIdSheetFragment(categoryId: String, typeId: String, starId: Int, baseFullBottomSheetFragmentClick: BaseFullBottomSheetFragmentClick) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onStart, and only when the sheet container is found; every hide action goes
     * through it.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var flowLayout: FlowLayout? = null
    /**
     * One params object shared by every category tag; its 15px margins are set in initViews.
     */
    var lp: MarginLayoutParams
    var views: View? = null
    private var mContext: Context? = null
    private var typeId: String
    //标签
    private var categoryId: String
    private val baseFullBottomSheetFragmentClick: BaseFullBottomSheetFragmentClick
    var rgLayout: RadioGroup? = null
    private val starId: Int

    init {
        this.categoryId = categoryId
        this.typeId = typeId
        this.starId = starId
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick
        lp = MarginLayoutParams(
            MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams
                .WRAP_CONTENT
        )
    }

    /**
     * Used when the framework re-creates the fragment: empty ids, star 0 and a listener that does
     * nothing, which is why onCreate dismisses restored instances.
     */
    constructor() : this("", "", 0, object : BaseFullBottomSheetFragmentClick {
        override fun click(categoryId: String?, typeId: String?) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the framework re-creates lacks its circle and its caller's listener, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.e("TAG", "onCreateDialog: ")
        return BottomSheetDialog(context!!)
    }

    override fun onStart() {
        Log.e("TAG", "onStart: ")
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Clears the container's default background.
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundDrawable(ColorDrawable
            (Color.TRANSPARENT))
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The container height and the peek height are both set to two-thirds of the screen,
            // and the state is forced to expanded, so the sheet opens at that size at once.
            layoutParams.height = peekHeight
            bottomSheet.layoutParams = layoutParams
            behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            behavior!!.peekHeight = peekHeight
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            // The back image hides the sheet without calling the listener, so no pick is reported.
            view!!.findViewById<ImageView>(R.id.re_back_img).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    behavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                }
            })
        }
    }

    /**
     * Keeps two-thirds of the screen height using integer division. For example, 1920 gives 1920 -
     * 640 = 1280, and 2000 gives 2000 - 666 = 1334.
     */
    protected val peekHeight: Int
        get() {
            val display = resources.displayMetrics.heightPixels
            return display - display / 3
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = context
        Log.e("TAG", "onCreateView: ")
        views = inflater.inflate(R.layout.layout_circle_category, container, false)
        // The request is started before initViews; onComplete adds tags to flowLayout, which
        // initViews assigns.
        getData()
        initViews(views)
        return views
    }

    private fun initViews(view: View?) {
        flowLayout = view!!.findViewById(R.id.flowLayout)
        rgLayout = view.findViewById(R.id.rg)
        lp.setMargins(15, 15, 15, 15)
        // A typeId outside "0" to "3" leaves no button checked. The check runs before the listener
        // is attached, so the preset does not report a pick.
        when (typeId) {
            "0" -> rgLayout?.check(R.id.rb_all)
            "1" -> rgLayout?.check(R.id.rb_tuwen)
            "2" -> rgLayout?.check(R.id.rb_shipin)
            "3" -> rgLayout?.check(R.id.rb_wenjian)
        }
        // Maps each button back to the same code used for the preset and sends it with the current
        // categoryId.
        rgLayout?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_all -> typeId = "0"
                    R.id.rb_shipin -> typeId = "2"
                    R.id.rb_tuwen -> typeId = "1"
                    R.id.rb_wenjian -> typeId = "3"
                }
                baseFullBottomSheetFragmentClick.click(categoryId, typeId)
                behavior!!.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })
    }

    //获取分类标签
    private fun getData() {
        // With no session user the request is skipped and the sheet shows no tags.
        val user: UserBean? = Session.getInstance().getUser(mContext)
        if (user == null) {
            return
        }

        // The request is built from the user id and starId.
        object : WebService<List<CategoryList>>(
            mContext, LabelListInterface(), arrayOf(
                user.userId, this.starId
            )
        ) {

            override fun onComplete(result: List<CategoryList>) {
                //为每个分类添加一个可点击的标签
                var i=0
                // Tags are added in result order; an empty list adds none.
                val size = result.size
                while (i < size) {
                    val category = result[i]
                    val textView = TextView(mContext)
                    textView.layoutParams=lp
                    textView.setBackgroundResource(R.drawable.shape_tv_green)
                    textView.setPadding(12,12,12,12)
                    textView.text = category.title
                    textView.setTextColor(-0xa94965)
                    textView.textSize = 16f
                    textView.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View) {
                            // Only the category changes here; typeId keeps the radio group's
                            // current value.
                            categoryId = category.categoryId.toString() + ""
                            baseFullBottomSheetFragmentClick.click(categoryId, typeId)
                            behavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    })
                    flowLayout!!.addView(textView)
                    ++i
                }
            }

            /**
             * Errors are ignored, leaving only the radio group usable.
             */
            override fun onError(returnCode: Int, msg: String) {}
        }.getWebDataWithoutProgress()
    }

    /**
     * Receives both ids on every pick, whichever of them was changed.
     */
    interface BaseFullBottomSheetFragmentClick {
        fun click(categoryId: String?, typeId: String?)
    }
}
