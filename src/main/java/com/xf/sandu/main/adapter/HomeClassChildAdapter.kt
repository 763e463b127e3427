/*
 * Fills one home course row from a HomeNewClassBean: name, learner count, score, cover, price and
 * a tag picked by course_type. The cover is two-thirds of the screen width and half as tall, and
 * the card is given the same width. The view fields are reassigned on every convert call, so they
 * only refer to the row being bound during that call.
 */
package com.xf.sandu.main.adapter

import android.support.v7.widget.CardView
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ccr.ratingbarlibrary.AchengRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xf.sandu.R
import com.xf.sandu.bean.HomeNewClassBean
import com.xf.sandu.main.base.MyApplication

/**
 * 首页课程列表适配器
 */
class HomeClassChildAdapter(
        private val ID: String,
        data: List<HomeNewClassBean>
) : BaseQuickAdapter<HomeNewClassBean, BaseViewHolder>(R.layout.fragment_home_class_item_land_2, data) {

    /**
     * Views of the row being bound. Each convert call overwrites them.
     */
    private var ratingBar: AchengRatingBar? = null
    private var cardView: CardView? = null
    private var courseImageView: ImageView? = null


    override fun convert(helper: BaseViewHolder, item: HomeNewClassBean) {
        //获取控件id
        ratingBar = helper.getView(R.id.ratingBar)
        courseImageView = helper.getView(R.id.class_img)
        cardView = helper.getView(R.id.cardView)

        //课程数据
        helper.setText(R.id.class_name, item.name ?:"")
                .setText(R.id.class_study_num, item.number.toString() + " 人学过")
        // A null point skips both the score text and the rating. Example: point 4.5 gives the text
        // "9.0分" and a rating of 4.5.
        item.point?.toFloat()?.let {
            helper.setText(R.id.class_number, (2 * it).toString()+ "分")
            //设置ratingbar
            ratingBar?.rating = it
        }
        //设置封面图片
        courseImageView?.let {
            Glide.with(MyApplication.getContext())
                    .load(item.widthimg)
                    .placeholder(R.mipmap.icon_course_default_cover4)
                    .into(it)
            val layoutParams = it.layoutParams
            // Integer math. Example: a 1080-pixel-wide screen gives 2160 / 3 = 720 wide and 360
            // high.
            layoutParams.width = MyApplication.getPhoneWidth() * 2/3    //每个视图占屏幕宽度的2/3
            layoutParams.height = layoutParams.width/2
            it.layoutParams = layoutParams
            //修改cardView宽度
            val cardLayoutParams = cardView?.layoutParams
            cardLayoutParams?.width = layoutParams.width
            cardView?.layoutParams = cardLayoutParams
        }

        //课程价格
        helper.setGone(R.id.class_price, item.showMoney)
        // Only the exact strings "0", "0.0" and "0.00" get the free label. A value such as "0.000"
        // gets the currency prefix.
        helper.setText(R.id.class_price, when(item.price) {
            "0", "0.0", "0.00" -> "免费"
            else -> "¥ " + item.price
        })
        //课程专享
        when(item.course_type) {
            "1" -> {
                // Every branch sets both tag views, because a reused row may still show the tag of
                // the course it held before.
                helper.setGone(R.id.iv_vip_tag, true)
                helper.setGone(R.id.tv_master_course, false)
                Glide.with(MyApplication.getContext()).load(item.course_icon).into(helper.getView(R.id.iv_vip_tag))
            }
            "2" -> {
                helper.setGone(R.id.iv_vip_tag, false)
                helper.setGone(R.id.tv_master_course, true)
                helper.setText(R.id.tv_master_course, item.course_type_word)
            }
            else -> {
                helper.setGone(R.id.iv_vip_tag, false)
                helper.setGone(R.id.tv_master_course, false)
            }
        }
    }

}
