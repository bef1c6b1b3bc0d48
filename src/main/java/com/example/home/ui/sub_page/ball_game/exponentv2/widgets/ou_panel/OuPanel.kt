/*
 * Shows the ou rows of a football or basketball OperationModel in a SmartTable and forwards row
 * taps to a parent RefreshController. onRefresh picks a builder by the model's runtime type and
 * refills tableLs with alternating row backgrounds. upDataList then swaps between the empty text
 * and the table, and binds tableLs with a fresh title format and click listener. isInitData turns
 * true after the first fill, even an empty one, and from then on onRefresh ignores new models. The
 * inner title and cell formats draw 1dp vertical strips on the outer edges of the ouHomeWinnerId
 * and ouWayWinnerId columns, because the table's own grid lines are made invisible.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.framework.widget.smart_table.core.TableConfig
import com.example.framework.widget.smart_table.data.CellInfo
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.format.bg.BaseBackgroundFormat
import com.example.framework.widget.smart_table.data.format.bg.BaseCellBackgroundFormat
import com.example.framework.widget.smart_table.data.format.title.TitleDrawFormat
import com.example.framework.widget.smart_table.data.style.FontStyle
import com.example.framework.widget.smart_table.data.style.LineStyle
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.controller.RefreshController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationBasketBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationFootBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.draw_format.CompanyDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.draw_format.OuPanelDrawFormat
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.OuPanelController
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.OuPanelModel

class OuPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), RefreshController {

    /**
     * Backing rows for the table; the cell background format and the click handler both index it
     * by table row, so it must stay the same list that is passed to setData.
     */
    private val tableLs = mutableListOf<OuPanelModel>()
    /**
     * Set after the first upData call and never reset in this class, so only the first model given
     * to onRefresh is shown.
     */
    private var isInitData = false

    /**
     * Receiver of row taps; while it is null, taps do nothing.
     */
    private var parentController: RefreshController? = null

    private val mTabLay: View

    private val mTable: SmartTable<OuPanelModel>

    private val mEmptyText: View
    init {
        inflate(context, R.layout.ou_panel, this)
        mTabLay = findViewById(R.id.mOuPanelTabLay)
        mTable = findViewById(R.id.mOuPanelTable)
        mEmptyText = findViewById(R.id.mOuPanelEmptyText)
        // Must run after the three findViewById calls, because the setup reads mTable and its size
        // callback writes mTabLay.
        setInitTab()
    }

    /**
     * Only forwards to the interface default, which has an empty body.
     */
    override fun pageIntent(model: PageModelModel) {
        super.pageIntent(model)
    }

    fun setParentController(parentController: RefreshController?) {
        this.parentController = parentController
    }

    private fun setInitTab() {
        mTable.config?.apply {
            columnTitleStyle = FontStyle()
                .setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_8A8A8A))
                .setTextSize(PixUtils.sp2px( 12f))
        }

        mTable.config?.isShowTableTitle = false

        mTable.config?.setShowXSequence(false)

        mTable.config?.setShowYSequence(false)

        mTable.config?.columnTitleVerticalPadding  = PixUtils.dp2px(context , 6)
        mTable.config?.verticalPadding = PixUtils.dp2px(context , 12)
        mTable.config?.horizontalPadding = PixUtils.dp2px(context , 2)

        mTable.config?.setContentStyle(FontStyle().setTextSize(PixUtils.sp2px(10f)))

        // Lets the container grow but never shrink: with a layout height of 200 and a reported
        // height of 300 it becomes 300 and the table is redrawn, while a later report of 250
        // changes nothing.
        mTable.setViewSizeChange { _, height ->
            val layout = mTabLay.layoutParams
            if (layout.height < height) {
                layout.height = height
                mTabLay.layoutParams = layout
                mTable.notifyDataChanged()
            }
        }

        mTable.setColumnsHandler { column, _ ->
            handColumn(column)
        }

        // Zero-width transparent grids hide every built-in cell line, so the only separators are
        // the strips drawn by the inner formats.
        mTable.config?.contentGridStyle = LineStyle(0f, Color.TRANSPARENT)
        mTable.config?.setColumnTitleGridStyle(LineStyle(0f, Color.TRANSPARENT))

        mTable.config?.contentCellBackgroundFormat = OuContentCellBackgroundFormat()
        mTable.config?.setColumnTitleBackground(BaseBackgroundFormat(ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5)))
    }

    private fun handColumn(column: Column<*>?) {
        // The company column gets its own format and a 68dp minimum width; every other id, listed
        // or not, gets OuPanelDrawFormat.
        when(column?.id){
            // Column 1 holds the company name
            OuPanelController.mCompanyId-> {
                column.drawFormat = CompanyDrawFormat(context)
                column.setMinWidth(PixUtils.dp2px(context,68))
            }
            OuPanelController.ouHomeWinnerId, OuPanelController.ouDrawId, OuPanelController.ouWayWinnerId,
            OuPanelController.kaiHomeWinnerId, OuPanelController.kaiDrawId, OuPanelController.kaiWayWinnerId->
                column.drawFormat = OuPanelDrawFormat(context)
            else-> column?.drawFormat = OuPanelDrawFormat(context)
        }
    }

    private fun onItemClick(row: Int) {
        // Taps are ignored while the panel itself is not VISIBLE, and the company title falls back
        // to an empty string when the company or its title is null.
        if (visibility != VISIBLE)return
        val model = tableLs[row]
        parentController?.pageIntent(PageModelModel(model.mCompany?.mTitle ?:"" , panelType = "ou"))
    }

    /**
     * Keeps the table container's visibility in step with the panel's own.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        mTabLay.visibility = visibility
    }

    inner class OuTitleDrawFormat :TitleDrawFormat(){

        private var mRect: Rect = Rect()
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val lineWidth: Int

        init {
            mPaint.color = Color.WHITE
            lineWidth = PixUtils.dp2px(context , 1)
        }

        override fun drawBackground(
            c: Canvas?,
            column: Column<*>?,
            rect: Rect?,
            config: TableConfig?
        ): Boolean {

            // The base result is what gets returned, so the added strip does not change whether
            // the caller treats the background as drawn.
            val isDraw =  super.drawBackground(c, column, rect, config)

            if (rect != null) mRect.set(rect)

            // ouHomeWinnerId gets a strip on its left edge and ouWayWinnerId on its right edge;
            // top is set to 0, so the strip runs from the canvas top down to the cell bottom. For
            // example, with a cell left of 100 and 1dp equal to 3px, the strip covers x 100 to
            // 103.
            when(column?.id){
                OuPanelController.ouHomeWinnerId->{
                    mRect.top = 0
                    mRect.right = mRect.left + lineWidth
                    c?.drawRect(mRect , mPaint)
                }
                OuPanelController.ouWayWinnerId->{
                    mRect.top = 0
                    mRect.left = mRect.right - lineWidth
                    c?.drawRect(mRect , mPaint)
                }
            }

            return isDraw
        }

    }

    inner class OuContentCellBackgroundFormat: BaseCellBackgroundFormat<CellInfo<*>>(){

        private var mRect: Rect = Rect()
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val lineWidth: Int


        init {
            mPaint.color = ContextCompat.getColor(context, com.example.arouter.R.color.color_f5f5f5)
            lineWidth = PixUtils.dp2px(context , 1)
        }

        /**
         * The company column uses one fixed color; every other cell takes the color resource
         * stored on its row, with cellInfo.row read straight as an index into tableLs.
         */
        override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
            if (cellInfo.column.id == OuPanelController.mCompanyId) return ContextCompat.getColor(context, com.example.arouter.R.color.color_DAEFDC)
            val model = tableLs[cellInfo.row]
            return ContextCompat.getColor(context, model.backgroundColor)
        }

        override fun drawBackground(canvas: Canvas?, rect: Rect?, mCell: CellInfo<*>?, paint: Paint?) {
            super.drawBackground(canvas, rect, mCell, paint)

            if (rect != null) mRect.set(rect)

            // Draws the same edge strips as the title row, but in color_f5f5f5 and only within the
            // cell's own height.
            when(mCell?.column?.id){
                OuPanelController.ouHomeWinnerId->{
                    mRect.right = mRect.left + lineWidth
                    canvas?.drawRect(mRect , mPaint)
                }
                OuPanelController.ouWayWinnerId->{
                    mRect.left = mRect.right - lineWidth
                    canvas?.drawRect(mRect , mPaint)
                }
            }
        }

    }

    private fun upDataBasketBallModel(model: OperationBasketBallModel){
        tableLs.clear()

        // One OuPanelModel serves every index: for each basketball sub-model its background is set
        // by index parity before useBasketBall's result is appended with addAll. Index 0 gets
        // white, 1 gets color_f5f5f5 and 2 gets white again.
        val model1 = OuPanelModel()
        model.ou.forEachIndexed { index, ouPanelBasketBallSubModel ->
            tableLs.addAll(model1
                .backgroundColor(if (index % 2 == 0) com.example.arouter.R.color.white else com.example.arouter.R.color.color_f5f5f5)
                .useBasketBall(ouPanelBasketBallSubModel))
        }
        upDataList()
        // Set even when model.ou is empty, so an empty first load also blocks later refreshes.
        isInitData = true
    }

    private fun upDataFootBallModel(model: OperationFootBallModel){
        tableLs.clear()
        // Follows the basketball builder step for step, with useFootBallModel producing the rows.
        val model1 = OuPanelModel()
        model.ou.forEachIndexed { index, ouPanelFootBallSubModel ->
            tableLs.addAll(model1
                .backgroundColor(if (index % 2 == 0) com.example.arouter.R.color.white else com.example.arouter.R.color.color_f5f5f5)
                .useFootBallModel(ouPanelFootBallSubModel))
        }
        upDataList()
        isInitData = true
    }

    private fun upDataList(){
        // An empty list fades in the empty text and fades out the table without calling setData,
        // so the table keeps whatever data it had before.
        if (tableLs.isEmpty()){
            mEmptyText.visibleAlphaAnimation()
            mTabLay.goneAlphaAnimation()
        }else{
            mEmptyText.goneAlphaAnimation()
            mTabLay.visibleAlphaAnimation()
            // Each non-empty refresh installs a new OuTitleDrawFormat and a click listener that
            // passes the tapped row index to onItemClick.
            mTable.setData(tableLs).apply {
                titleDrawFormat = OuTitleDrawFormat()
                setOnItemClickListener { _, _, _, _, row ->
                    onItemClick(row)
                }
            }

        }

    }

    override fun onRefresh(model: OperationModel?) {
        // Any model after the first load is ignored; null or a model of another type falls through
        // the when and leaves isInitData false.
        if (isInitData)return
        when(model){
            is OperationFootBallModel-> upDataFootBallModel(model)
            is OperationBasketBallModel-> upDataBasketBallModel(model)
        }
    }

    override fun isInitData(): Boolean {
        return isInitData
    }

    /**
     * Raises minTableWidth to the measured width so the table spans the panel, never lowers it,
     * and treats a null config as 0. For example, a minimum of 0 and a width of 1080 become 1080
     * and trigger a redraw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (( mTable.config?.minTableWidth ?:0) < width){
            mTable.config?.minTableWidth = width
            mTable.notifyDataChanged()
        }
    }
}
