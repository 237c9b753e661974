package net.calrizo.randomchat.android.model

/**
 * Brand entry with its image URL and the number of coupons in stock.
 */
class GifticonBrandInfo(
    var brand_id: Int = 0, //브랜드 아이디
    var brand_name: String = "", //브랜드명
    var brand_img_url: String = "", //브랜드 이미지 주소
    var quantity: Int = 0 //쿠폰 입고 수량
) {

}
