/*
 * Shows one article as HTML, fetched by RichTextViewModel, under a title picked from the article
 * id in the launching intent. onCreate registers both observers before calling loadArticle.
 * Content then fills the view, and any failure shows a fixed toast. The back icon finishes the
 * screen. The companion exposes the extra's key so that launchers can pass the id.
 */
package com.melroza.leyuapp.module.welcome

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.base.BaseActivity
import com.melroza.leyuapp.bean.ArticleBean
import com.melroza.leyuapp.databinding.ActivityRichTextBinding
import com.melroza.sleephelper.R
import lib.common.base.toast.ToastUtils
import lib.html.image.HtmlImageGetter

class RichTextActivity : BaseActivity() {
    /**
     * Lazy, so the ViewModel is first created when onCreate registers the observers.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(RichTextViewModel::class.java)
    }
    private lateinit var binding: ActivityRichTextBinding

    /**
     * A single shared observer that ignores the message it receives and always shows the same
     * "fetch failed, try later" toast.
     */
    private object FailureToastObserver : Observer<String> {
        override fun onChanged(t: String) {
            ToastUtils.show("获取失败，请稍后再试")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rich_text)
        binding.ivBack.setOnClickListener { finish() }
        viewModel.articleData.observe(this, object : Observer<ArticleBean> {
            override fun onChanged(article: ArticleBean) {
                // The article HTML is given to the view together with an image getter bound to
                // that same view.
                binding.contentView.setHtml(article.data.content, HtmlImageGetter(binding.contentView))
            }
        })
        viewModel.errorMessage.observe(this, FailureToastObserver)
        // A missing extra falls back to "0". That id gets the generic title and is still requested
        // as article "0".
        val articleId = intent.getStringExtra(EXTRA_ARTICLE_ID) ?: "0"
        // 994 用户服务协议， 993 隐私政策
        if (TextUtils.equals(articleId, "994")) {
            binding.tvArticleTitle.text = "用户协议"
        } else if (TextUtils.equals(articleId, "993")) {
            binding.tvArticleTitle.text = "隐私政策"
        } else if (TextUtils.equals(articleId, "1500")) {
            binding.tvArticleTitle.text = "高手速成"
        } else {
            binding.tvArticleTitle.text = "文章"
        }
        viewModel.loadArticle(articleId)
    }

    companion object {
        private const val EXTRA_ARTICLE_ID = "ARTICLE_ID"

        /**
         * A public getter over the private constant, so that WelcomeActivity puts the id under
         * exactly this key.
         */
        val articleIdExtraKey: String
            get() = EXTRA_ARTICLE_ID
    }
}
