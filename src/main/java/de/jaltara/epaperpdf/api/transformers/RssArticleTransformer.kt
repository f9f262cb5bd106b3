/*
 * Maps an RSS article response onto the app's Article model through its builder. Only the id,
 * title, media list and content are copied, and none of them is checked.
 */
package de.jaltara.epaperpdf.api.transformers

import de.jaltara.epaperpdf.api.json.RssArticleResponseModel
import de.jaltara.epaperpdf.model.Article

class RssArticleTransformer : Transformer<RssArticleResponseModel, Article> {
    override fun transform(rssArticleResponseModel: RssArticleResponseModel): Article {
        return Article.builder()
                .id(rssArticleResponseModel.id)
                .title(rssArticleResponseModel.title)
                .medias(rssArticleResponseModel.media)
                .content(rssArticleResponseModel.content)
                .build()
    }

}
