/*
 * Thin wrapper that hands support answers and admin notes straight to the injected
 * MainLocalDataSource for storage. It keeps no state of its own and adds no checks or conversion.
 */
package net.calrizo.randomchat.android.service.fcm

import net.calrizo.randomchat.android.repository.local.MainLocalDataSource
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo

class FirebaseModel(private val mainLocalDataSource: MainLocalDataSource) {

    /**
     * 문의 답변을 저장한다.
     */
    fun saveAnswer(answerInfo: AnswerInfo) {
        mainLocalDataSource.saveAnswer(answerInfo)
    }

    /**
     * ADMIN 쪽지 저장
     */
    fun saveAdminNote(adminNoteInfo: AdminNoteInfo) {
        mainLocalDataSource.saveAdminNote(adminNoteInfo)
    }
}
