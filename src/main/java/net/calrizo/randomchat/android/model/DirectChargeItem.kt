package net.calrizo.randomchat.android.model

// 금액, 포인트
//type, price, point

class DirectChargeItem(val type: Int, val price:Int, val point: Int) {
}
