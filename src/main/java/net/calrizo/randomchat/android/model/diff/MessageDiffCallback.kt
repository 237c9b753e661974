/*
 * Compares two message lists for RecyclerView's DiffUtil so that only the rows that changed get
 * rebound. Both lists are lateinit, so they must be assigned before the diff runs, or reading them
 * throws. An item's identity comes from its timestamp, type and uid. Content equality is decided
 * per type: each raw Message is wrapped in its typed form, and only the fields that type shows are
 * compared.
 */
package net.calrizo.randomchat.android.model.diff

import androidx.recyclerview.widget.DiffUtil
import net.calrizo.randomchat.android.service.tcp.message.Disconnected
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber
import net.calrizo.randomchat.android.service.tcp.message.Text

class MessageDiffCallback : DiffUtil.Callback() {
    lateinit var mOldList: List<Message>
    lateinit var mNewList: List<Message>

    override fun getOldListSize() = mOldList.size
    override fun getNewListSize() = mNewList.size

    /**
     * Identity needs all three fields to match, so two messages with the same ts and uid but the
     * types "text" and "image" count as different items.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
            = (mOldList[oldItemPosition].ts==mNewList[newItemPosition].ts &&
                mOldList[oldItemPosition].type==mNewList[newItemPosition].type &&
                mOldList[oldItemPosition].uid==mNewList[newItemPosition].uid)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any lookup failure (e.g. an out-of-range position) counts as changed content
        val oldMessage: Message
        val newMessage: Message
        try {
            oldMessage = mOldList[oldItemPosition]
            newMessage = mNewList[newItemPosition]
        } catch (e: Exception) {
            return false
        }

        // The branch is chosen by the old message's type alone. DiffUtil asks for contents only on
        // pairs that passed areItemsTheSame, so the new message has the same type.
        when(oldMessage.type) {
            "disconnected"->{
                val old = Disconnected(oldMessage)
                val new = Disconnected(newMessage)

                // If either disconnected body is missing, the pair is reported as changed and the
                // row is rebound.
                if(old.body==null || new.body == null) return false
                return old.body?.force==new.body?.force
            }
            "connected"->{
                //내용없음
                return true
            }
            "text"-> {
                val old = Text(oldMessage)
                val new = Text(newMessage)
                return old.body.text==new.body.text
            }
            "image"->{
                val old = Image(oldMessage)
                val new = Image(newMessage)
                // The load-finish and direct-view flags are compared too, so a change in load
                // state alone triggers a rebind even when the path is the same.
                return old.path==new.path && old.isLoadFinish == new.isLoadFinish &&
                        old.isDirectView == new.isDirectView
            }
            "wait"->{
                //내용없음
                return true
            }
            "safenumber"->{
                val old = SafeNumber(oldMessage)
                val new = SafeNumber(newMessage)
                // Two missing bodies count as equal. Otherwise the numbers are compared, and a
                // missing body gives null on its side.
                if(old.body == null && old.body == new.body) return true

                return old.body?.number == new.body?.number
            }
            "wait_first"->{
                // 내용없음
                return true
            }
            else->{
                // A message of any unlisted type is always reported as changed, so it is rebound
                // on every diff.
                return false
            }
        }
    }
}
