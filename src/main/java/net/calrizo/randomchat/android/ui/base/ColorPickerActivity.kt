/*
 * Shows a picker grid of background colours and returns the chosen background colour and its
 * paired font colour to the caller as an activity result. onCreate loads both colour arrays from
 * resources, themes the header and cancel button, then builds the grid. setColorPicker lays the
 * colours into table rows sized to the screen, and makeColorBoard creates each clickable square. A
 * configuration change rebuilds the grid so the number of squares per row follows the new width.
 */
package net.calrizo.randomchat.android.ui.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.model.ThemeInfo

class ColorPickerActivity : Activity() {

    private var themeInfo: ThemeInfo? = null

    private var bgColorArray = listOf<String>()
    private var fontColorArray = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_picker)
        // The two arrays are read as parallel lists: index i of the font array is the text colour
        // meant for background i, so it must be at least as long as the background array.
        bgColorArray = resources.getStringArray(R.array.color_picker_bg_values).toMutableList()
        fontColorArray = resources.getStringArray(R.array.color_picker_font_values).toMutableList()
        // set theme
        setTheme()
        setColorPicker()
        findViewById<View>(com.rchat.web.R.id.btn_cancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setColorPicker() {
        val tableLayout = findViewById<TableLayout>(R.id.tb_colorpicker)
        // Clearing first keeps a rebuild after a configuration change from stacking a second grid
        // under the first.
        if (tableLayout.childCount != 0) {
            tableLayout.removeAllViews()
        }
        if (bgColorArray.isEmpty())
            return

        val size = DeviceInfo.getDeviceResolution(this)
        // Three squares per row when the screen is narrower than tall, otherwise five; each
        // square's side is the width split evenly, e.g. 1080 px / 3 = 360 px.
        val itemCount = if (size.x < size.y) 3 else 5
        val tableRowSize = size.x / itemCount
        var tableRow: TableRow
        val max = bgColorArray.size
        var prevIndex = 0
        for (i in 0 until max) {
            // Each multiple of itemCount above zero closes the row of the itemCount colours before
            // it; e.g. with 7 colours and 3 per row, i = 3 emits 0..2 and i = 6 emits 3..5.
            if (i % itemCount != 0 || i == 0) continue
            tableRow = TableRow(this)
            tableRow.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            for (j in i - itemCount until i) {
                tableRow.addView(makeColorBoard(j, tableRowSize))
            }
            prevIndex = i
            tableLayout.addView(tableRow)
        }
        // set last TableRow
        tableRow = TableRow(this)
        tableRow.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in prevIndex until bgColorArray.size) {
            tableRow.addView(makeColorBoard(i, tableRowSize))
        }
        tableLayout.addView(tableRow)
    }

    private fun makeColorBoard(i: Int, size: Int): RelativeLayout {
        val relativeLayout = RelativeLayout(this)
        relativeLayout.layoutParams = TableRow.LayoutParams(size, size)
        val colorBoard = ImageView(this)
        colorBoard.scaleType = ImageView.ScaleType.FIT_XY
        colorBoard.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // resource value must be a valid colour string.
        colorBoard.setBackgroundColor(Color.parseColor(bgColorArray[i]))
        // The tag carries the colour's index to the click listener, which reads both arrays at
        // that index.
        colorBoard.tag = i
        colorBoard.setOnClickListener { v ->
            val index = v.tag as Int
            val resultIntent = Intent()
            resultIntent.putExtra("bgColor", bgColorArray[index])
            resultIntent.putExtra("fontColor", fontColorArray[index])
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        relativeLayout.addView(colorBoard)

        return relativeLayout
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setColorPicker()
    }

    private fun setTheme() {
        findViewById<RelativeLayout>(R.id.rl_color_picker_header).setBackgroundColor(getThemeInfo().themeColor)
        findViewById<Button>(R.id.btn_cancel).setBackgroundColor(getThemeInfo().themeColor)
        findViewById<Button>(R.id.btn_cancel).setTextColor(getThemeInfo().fontColor)
    }

    /**
     * Loads the theme once on first use and reuses it for the later calls in setTheme.
     */
    private fun getThemeInfo(): ThemeInfo {
        if (themeInfo == null) {
            themeInfo = ThemeInfo.getInstance(this)
        }
        return themeInfo!!
    }
}
