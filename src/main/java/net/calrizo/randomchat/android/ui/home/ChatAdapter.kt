/*
 * Turns a list of chat messages into RecyclerView rows, picking one of ten row layouts for each
 * message from its protocol flag, its type and whether its uid matches the current user's socket
 * id. replaceData swaps the whole backing list, redraws every row and then calls the finish
 * callback. getItemViewType maps each message to a number, and onCreateViewHolder inflates the
 * matching binding and holder for that number. Image and audio holders get the same mutable
 * chatList and the view model, so they see later replaceData contents through that shared
 * reference.
 */
package net.calrizo.randomchat.android.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.calrizo.randomchat.android.databinding.ChatItemMeAudioBinding
import net.calrizo.randomchat.android.databinding.ChatItemMeImageBinding
import net.calrizo.randomchat.android.databinding.ChatItemMeSafenumberBinding
import net.calrizo.randomchat.android.databinding.ChatItemMeTextBinding
import net.calrizo.randomchat.android.databinding.ChatItemOtherAudioBinding
import net.calrizo.randomchat.android.databinding.ChatItemOtherImageBinding
import net.calrizo.randomchat.android.databinding.ChatItemOtherSafenumberBinding
import net.calrizo.randomchat.android.databinding.ChatItemOtherTextBinding
import net.calrizo.randomchat.android.databinding.ChatItemPointBinding
import net.calrizo.randomchat.android.databinding.ChatItemSystemBinding
import net.calrizo.randomchat.android.lib.adapter.BaseRecyclerAdapter
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.diff.MessageDiffCallback
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.view.ItemMeAudioViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemMeImageViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemMeSafeNumberViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemMeTextViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemOtherAudioViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemOtherImageViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemOtherSafeNumberViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemOtherTextViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemPointViewHolder
import net.calrizo.randomchat.android.ui.home.view.ItemSystemViewHolder

/**
 * onUpdateListFinish is run once at the end of every replaceData call, directly after the data-set
 * notification.
 */
class ChatAdapter(
    private val mContext: Context,
    private val viewModel: HomeViewModel,
    private val onUpdateListFinish: () -> Unit
) : BaseRecyclerAdapter(mContext) {
    companion object {
        const val tsPercent = 85
    }

    /**
     * The list is cleared and refilled in place, never reassigned, because image and audio holders
     * keep this exact reference.
     */
    private var chatList: MutableList<Message> = mutableListOf()
    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the first access must happen on a single
     * thread.
     */
    private val diffCallback: MessageDiffCallback by lazy(LazyThreadSafetyMode.NONE) { MessageDiffCallback() }

    /**
     * Every call rebinds all rows rather than computing a diff; an empty list clears the chat and
     * still fires the callback.
     */
    fun replaceData(list: List<Message>) {
        chatList.clear()
        chatList.addAll(list)
        notifyDataSetChanged()
        onUpdateListFinish.invoke()
    }

    /**
     * The numbers here must match those returned by getItemViewType; anything other than 1 to 9,
     * including 0 and -1, gets the system layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val viewBinding = ChatItemOtherTextBinding.inflate(LayoutInflater.from(mContext), parent, false)
                ItemOtherTextViewHolder(mContext, viewBinding)
            }
            2 -> {
                val viewBinding = ChatItemOtherSafenumberBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemOtherSafeNumberViewHolder(mContext, viewBinding)
            }
            3 -> {
                val viewBinding = ChatItemOtherImageBinding.inflate(LayoutInflater.from(mContext), parent,false)
                // Types 3, 4, 7 and 8 get the view model and the live message list in addition to
                // the context and binding.
                ItemOtherImageViewHolder(mContext, viewModel, chatList, viewBinding)
            }
            4 -> {
                val viewBinding = ChatItemOtherAudioBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemOtherAudioViewHolder(mContext, viewModel, chatList, viewBinding)
            }
            5 -> {
                val viewBinding = ChatItemMeTextBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemMeTextViewHolder(mContext, viewBinding)
            }
            6 -> {
                val viewBinding = ChatItemMeSafenumberBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemMeSafeNumberViewHolder(mContext, viewBinding)
            }
            7 -> {
                val viewBinding = ChatItemMeImageBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemMeImageViewHolder(mContext, viewModel, chatList, viewBinding)
            }
            8 -> {
                val viewBinding = ChatItemMeAudioBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemMeAudioViewHolder(mContext, viewModel, chatList, viewBinding)
            }
            9 -> {
                val viewBinding = ChatItemPointBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemPointViewHolder(mContext, viewBinding)
            }
            else -> {
                val viewBinding = ChatItemSystemBinding.inflate(LayoutInflater.from(mContext), parent,false)
                ItemSystemViewHolder(mContext, viewBinding)
            }
        }
    }

    /**
     * Returns the Message at the position and throws if the position is outside the current list.
     */
    override fun getItem(position: Int): Any? {
        return chatList[position]
    }

    override fun getItemCount() = chatList.size

    /**
     * Worked example: a protocol message of type "image" whose uid equals
     * GlobalInfo.mySocketUserId yields 7, from another uid 3; "point" yields 9 for any sender; a
     * message without protocol yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        val message = chatList[position]
        /*
            NOT HAS PROTOCOL => 0
            text => 1 | me => 5
            safenumber => 2 | me => 6
            image => 3 | me => 7
            audio => 4 | me => 8
            point => 9
            unknown => -1
        */
        return when {
            // wait/wait_first/connected/disconnected/print messages are shown as system items (0).
            message.isHasProtocol && message.type != "wait" && message.type != "wait_first" && message.type != "connected" && message.type != "disconnected" && message.type != "print" -> {
                // The sender check reads GlobalInfo.mySocketUserId on every call, so if that id
                // changes, the next rebind can move rows between the "me" and "other" layouts.
                when {
                    message.type == "text" -> if (message.uid == GlobalInfo.mySocketUserId) 5 else 1
                    message.type == "safenumber" -> if (message.uid == GlobalInfo.mySocketUserId) 6 else 2
                    message.type == "image" -> if (message.uid == GlobalInfo.mySocketUserId) 7 else 3
                    message.type == "audio" -> if (message.uid == GlobalInfo.mySocketUserId) 8 else 4
                    message.type == "point" -> 9
                    else -> -1

                }
            }
            else -> 0
        }
    }
}
