/*
 * Supplies answers to a ListView, inflating one answer_item row per entry and showing its first
 * component as text, greyed out when its third component is true. addAll replaces the contents
 * without notifying, so callers must call notifyDataSetChanged; item ids are positions.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo

class AnswerAdapter(val context: Context) : BaseAdapter() {

    private val INFALTE_ID = R.layout.answer_item
    private var inflater: LayoutInflater? = null

    private val answersList : ArrayList<AnswerInfo> = arrayListOf()

    fun addAll(answers: List<AnswerInfo>){
        answersList.clear()
        answersList.addAll(answers)
    }


    override fun getCount(): Int {
        return answersList.size
    }

    override fun getItem(position: Int): Any {
        return answersList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        // Positions past the end return the recycled view unchanged, possibly null.
        if (answersList.size <= pos) {
            return view
        }
        if (view == null) {
            view = inflater!!.inflate(INFALTE_ID, parent, false)
        }
        val answerInfo = answersList[pos]

        val (question, _, isAnswer) = answerInfo

        val tvAnswer = view?.findViewById<TextView>(R.id.txt_answer)!!

        // Both branches set a colour because a recycled row keeps the colour of the item it last
        // showed.
        if(isAnswer){
            tvAnswer.setTextColor(Color.GRAY)
        }else{
            tvAnswer.setTextColor(Color.BLACK)
        }

        tvAnswer.text = question


        return view

    }

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

}
