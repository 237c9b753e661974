/*
 * Stand-in for Kakao Link's reply (com.kakao.kakaolink.v2), which no registry serves: it carries
 * nothing.
 */
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
