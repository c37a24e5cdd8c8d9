/*
 * Builds a context-menu tree in which each item owns its children and keeps a prev link to its
 * parent. setChilds replaces the children, points each child's prev at this item and can append a
 * separator and a back item. equals and hashCode leave out prev, so comparisons walk only
 * downward.
 */
package ru.telvolin.design.model

import ru.telvolin.design.contextmenu.R

public data class TreeMenuItem(
   public val title: String? = null,
   public val icon: Int? = null,
   public val isNegative: Boolean = false,
   public var prev: TreeMenuItem? = null,
   public val childs: MutableList<TreeMenuItem> = mutableListOf(),
   public val itemId: String? = null
) {

   public fun setChilds(items: List<TreeMenuItem>, isNeedBack: Boolean = false): TreeMenuItem = this.apply {
      // Clearing first keeps repeated calls from piling up old children or an earlier separator
      // and back item.
      this.childs.clear()
      items.forEach {
         it.prev = this
         this.childs.add(it)
      }

      // With an empty item list, nothing is appended, even when isNeedBack is true.
      if (this.childs.isNotEmpty() && isNeedBack){
         this.childs.add(
            TreeMenuItem(
               itemId = "CONTEXT_MENU_SEPARATOR"
            )
         )

         this.childs.add(
            TreeMenuItem(
               "Назад",
               icon = R.drawable.mts_context_menu_item_back,
               prev = this,
               itemId = "CONTEXT_MENU_BACK"
            )
         )
      }
   }

   /**
    * Leaves out prev, since comparing it would recurse from child to parent and back.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TreeMenuItem) return false
      return title == other.title && icon == other.icon && isNegative == other.isNegative &&
            childs == other.childs && itemId == other.itemId
   }

   /**
    * Uses the same fields as equals, so items that are equal hash alike.
    */
   override fun hashCode(): Int = listOf(title, icon, isNegative, childs, itemId).hashCode()

   override fun toString(): String {
      return "TreeMenuItem{"+
            "title="+title+
            ", height="+isNegative+
            ", childs="+childs+
            ", itemId="+itemId+
            "}"
   }

}
