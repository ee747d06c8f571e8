package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * 壁纸: a picture by category (type2, e.g. "风景") with its small picture's address.
 */
data class bizhi(
    var type2: String = "",
    var smallpicture: String = ""
) : LitePalSupport()
