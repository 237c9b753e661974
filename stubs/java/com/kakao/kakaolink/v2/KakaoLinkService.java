/*
 * Stand-in for Kakao Link (com.kakao.kakaolink.v2), which no registry serves: the messaging
 * service is not rebuilt here. It keeps every custom-template share in sent and answers success.
 */
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KakaoLinkService {
    private static final KakaoLinkService instance = new KakaoLinkService();

    /** One share: the template id and its arguments. */
    public static final class Share {
        public final String templateId;
        public final Map<String, String> templateArgs;

        Share(String templateId, Map<String, String> templateArgs) {
            this.templateId = templateId;
            this.templateArgs = templateArgs;
        }
    }

    /** Shares sent in this process, newest last. */
    public static final List<Share> sent = new ArrayList<>();

    public static KakaoLinkService getInstance() {
        return instance;
    }

    public void sendCustom(Context context, String templateId, Map<String, String> templateArgs,
                           ResponseCallback<KakaoLinkResponse> callback) {
        synchronized (sent) {
            sent.add(new Share(templateId, templateArgs));
        }
        callback.onSuccess(new KakaoLinkResponse());
    }
}
