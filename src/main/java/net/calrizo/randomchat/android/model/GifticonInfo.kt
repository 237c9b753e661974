package net.calrizo.randomchat.android.model

import java.io.Serializable

/**
 * Serializable, so any added field must also be serializable. price is the list price, sprice the
 * selling price, and fee the issuing fee.
 */
data class GifticonInfo(
    var id: Int = 0, //인덱스 번호
    var good_id: String = "",   // 상품 아이디
    var good_name: String = "",   // 상품 이름
    var brand_id: Int = 0, //브랜드 아이디
    var brand_name: String = "",   // 브랜드 명
    var price: Int = 0, // 정가
    var sprice: Int = 0,    // 판매가격
    var good_img_url: String = "",  //상품 이미지 주소
    var brand_img_url: String = "", //브랜드 이미지 주소
    var exdate: String = "",  // 쿠폰 유효기간
    var good_memo: String = "",  // 상품 내용
    var brand_memo: String = "",  // 브랜드 사용법
    var status: String = "", // 상태
    var fee: Int = 0    //발행 수수료
) : Serializable {

}
