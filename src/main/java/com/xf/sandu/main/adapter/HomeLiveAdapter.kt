/*
 * Fills one live-course row from a HomeLiveBean: title, publisher, price, a cover three-fifths of
 * the screen width with a 16:9 height, and a label picked by type. The status area depends on
 * item.live. One value shows the live animation, another shows a countdown to the start time, and
 * every other value shows the status text. The view fields are reassigned on every bind, so they
 * only refer to the row being bound at that moment.
 */
package com.xf.sandu.main.adapter

import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.CardView
import android.widget.ImageView

import cn.iwgang.countdownview.CountdownView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xf.sandu.R
import com.xf.sandu.bean.HomeLiveBean
import com.xf.sandu.main.base.MyApplication

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 直播课程适配器
 */
class HomeLiveAdapter(
        list: List<HomeLiveBean>
) : BaseQuickAdapter<HomeLiveBean, BaseViewHolder>(R.layout.fragment_home_live_item_land2, list) {

    /**
     * Views of the row being bound. Each convert call overwrites them.
     */
    private var cardView: CardView? = null
    private var courseImageView: ImageView? = null

    override fun convert(helper: BaseViewHolder, item: HomeLiveBean) {
        //获取控件id
        courseImageView = helper.getView(R.id.class_img)
        cardView = helper.getView(R.id.cardView)

        //课程数据
        helper.setText(R.id.class_name, item.title ?: "")
                .setText(R.id.tv_publisher, item.publisher?: "")
        //课程价格
        helper.setGone(R.id.class_price, item.showMoney)
        // A money value of exactly "免费" is shown as it is. Any other value, including null, gets
        // the "￥" prefix.
        helper.setText(R.id.class_price, when(item.money) {
            "免费" -> item.money
            else -> "￥" + item.money
        })
        //设置封面图片
        courseImageView?.let {
            Glide.with(MyApplication.getContext()).load(item.img).placeholder(R.mipmap.icon_cover_default16).into(it)
            val layoutParams = it.layoutParams
            layoutParams.width = MyApplication.getPhoneWidth() * 3 / 5    //每个视图占屏幕宽度的3/5
            // Integer math. Example: a 1080-pixel screen gives 648 wide and 648 * 9 / 16 = 364
            // high.
            layoutParams.height = layoutParams.width*9/16
            it.layoutParams = layoutParams
            //修改cardView宽度
            val cardLayoutParams = cardView?.layoutParams
            cardLayoutParams?.width = layoutParams.width
            cardView?.layoutParams = cardLayoutParams
        }
        //直播类型
        helper.setText(R.id.tv_master_course, when(item.type) {
            "2" -> "训练营"
            else -> "直播"
        })
        //直播状态
        when(item.live) {
            "直播中" -> {
                // In the live state the countdown is hidden and the live layout with the status
                // text is shown.
                helper.setGone(R.id.layout_daojishi, false)
                        .setGone(R.id.layout_living, true)
                        .setText(R.id.tv_live_status, item.live ?: "")

                // Two animations are started on the same view: the GIF drawn as its image and the
                // AnimationDrawable set as its background.
                Glide.with(MyApplication.getContext()).asGif().load(R.drawable.live).into(helper.getView(R.id.iv_live_gif))
                val iv_live_gif = helper.getView<ImageView>(R.id.iv_live_gif)
                (iv_live_gif.background as AnimationDrawable).start()
            }
            "待开播" -> {
                // In the waiting state the countdown is shown and the live layout is hidden.
                helper.setGone(R.id.layout_daojishi, true)
                        .setGone(R.id.layout_living, false)

                // Parses the text in the device's default time zone, so the start time is read as
                // local time.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                // A recycled row may still run the countdown of the course it showed before.
                val countdown = helper.getView<CountdownView>(R.id.countdownview)
                countdown.stop()
                countdown.allShowZero()
                try {
                    val endDate = sdf.parse(item.day + " " +item.start_time)
                    val currentTime = System.currentTimeMillis()
                    // The number of milliseconds until the start. Example: a start 90 minutes away
                    // gives 5,400,000.
                    val btnCount = endDate.time - currentTime
                    // The countdown starts only for a future start time. A past time, or a parse
                    // error, leaves it stopped at zero.
                    if (btnCount > 0) {
                        countdown.start(btnCount) // 开始倒计时
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            else -> {
                // Every other status, including null, shows the live layout with its text but
                // starts no animation in this branch.
                helper.setGone(R.id.layout_daojishi, false)
                        .setGone(R.id.layout_living, true)
                        .setText(R.id.tv_live_status, item.live ?: "")
            }
        }
    }

}
