/*
 * Binds course search results into list rows. Each row gets a cover loaded through Glide with a
 * default placeholder, plus the name, a learner count and a price that reads as free for zero
 * values. The cover size comes from the screen width, and the card is resized to the cover's
 * width. The two view fields are only filled and used within a single convert call.
 */
package com.xf.sandu.main.adapter

import android.support.v7.widget.CardView
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xf.sandu.R
import com.xf.sandu.bean.CourseSearchResultBean
import com.xf.sandu.main.base.MyApplication
import com.xf.sandu.utils.UtilHelper

class SearchCourseResultAdapter(data: List<CourseSearchResultBean>) : BaseQuickAdapter<CourseSearchResultBean, BaseViewHolder>(R.layout.fragment_class_business_item2, data) {

    //课程列表图片
    private var courseImageView: ImageView?=null
    private var cardView:CardView? = null

    override fun convert(helper: BaseViewHolder, item: CourseSearchResultBean) {

        courseImageView = helper.getView<ImageView>(R.id.class_img)
        cardView = helper.getView<CardView>(R.id.cardView)
        courseImageView?.let { courseImageView ->
          //课程图片预设
          Glide.with(MyApplication.getContext()).load(item.img).placeholder(R.mipmap.icon_course_default_cover1).into(courseImageView)
          //设置课程图片宽高
          val params = courseImageView.layoutParams
          // The image width is a quarter of the screen width minus 80dp, and the height keeps a
          // 3:2 ratio. For example, a 1080px screen at 3x density gives (1080 - 240) / 4 = 210px
          // wide and 140px high.
          params.width = (MyApplication.getPhoneWidth() - UtilHelper.dip2px(mContext, 80f)) / 4
          params.height = params.width * 2 / 3
          courseImageView.layoutParams = params
          val cardParams = cardView?.layoutParams
          cardParams?.width = params.width
          cardView?.layoutParams = cardParams
        }
        helper .setText(R.id.class_name,item.name)
                   .setText(R.id.class_time,item.num.toString()+"人学过")
          // Only the exact strings "0", "0.0" and "0.00" show as free. Any other text, including
          // other spellings of zero, is shown after the currency sign.
          if (TextUtils.equals(item.price, "0")||TextUtils.equals(item.price, "0.0")||TextUtils.equals(item.price, "0.00")){
            helper .setText(R.id.class_price,"免费")
          }else{
            helper .setText(R.id.class_price,"¥ " + item.price)
          }
        }

  }
