/*
 * Holds the content of a basic card template: a title, an optional subtitle, an image URL, and an
 * action name with an optional URL. refresh removes the card from the card template repository by
 * its id, and onCardClicked sends one analytics event that records the card type and its action
 * URL. equals, hashCode and toString cover all nine constructor inputs, including the repository
 * and the analytics sender.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.content.CardTemplateRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SimpleTemplateViewModel extends ActivityScreenModel {
   /**
    * Used only by refresh, to delete this card by its id.
    */
   private final CardTemplateRepository contentRepository;
   private final String id;
   private final Date creationDate;
   private final String actionName;
   private final String actionUrl;
   private final String title;
   private final String subtitle;
   private final String imageUrl;
   private final Analytics analyticsSender;

   /**
    * Throws on null for seven of the nine arguments before any field is set; actionUrl and
    * subtitle may be null, so their getters may return null.
    */
   public SimpleTemplateViewModel(CardTemplateRepository cardTemplatesContentRepository, String id, Date creationDate, String actionName, String actionUrl, String title, String subtitle, String imageUrl, Analytics analyticsSender) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
      Intrinsics.checkParameterIsNotNull(actionName, "actionName");
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
      this.contentRepository = cardTemplatesContentRepository;
      this.id = id;
      this.creationDate = creationDate;
      this.actionName = actionName;
      this.actionUrl = actionUrl;
      this.title = title;
      this.subtitle = subtitle;
      this.imageUrl = imageUrl;
      this.analyticsSender = analyticsSender;
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final String getActionName() {
      return this.actionName;
   }

   public final String getActionUrl() {
      return this.actionUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   @Override
   public void refresh() {
      // Deletion is the whole refresh; the model's fields are left unchanged.
      this.contentRepository.deleteCard(this.getId());
   }

   /**
    * Sends one event with two parameters, the type and the action; no navigation or other side
    * effect happens here.
    */
   public final void onCardClicked() {
      Analytics analytics = this.analyticsSender;
      AnalyticsEvent event = AnalyticsEvent.SIMPLE_TEMPLATE_CARD_CLICKED;
      ParamKey typeKey = ParamKey.TYPE;
      ParamKey actionKey = ParamKey.ACTION;
      String url = this.actionUrl;
      String actionValue;
      if(url == null) {
         // An empty string stands in when there is no action URL, so the action parameter is never
         // null.
         actionValue = "";
      } else {
         actionValue = url;
      }

      // The type is always "basic" here; the parameters are passed in the order type first, then
      // action.
      analytics.track(event, (java.util.List) CollectionsKt.listOf(new Pair[]{new Pair(typeKey, "basic"), new Pair(actionKey, actionValue)}));
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         same: {
            if(other instanceof SimpleTemplateViewModel) {
               SimpleTemplateViewModel model = (SimpleTemplateViewModel)other;
               // All nine fields are compared with null-safe equality, so two cards with the same
               // content but different analytics or repository instances are equal only if those
               // objects' own equals says so.
               if(Intrinsics.areEqual(this.contentRepository, model.contentRepository) && Intrinsics.areEqual(this.getId(), model.getId()) && Intrinsics.areEqual(this.creationDate, model.creationDate) && Intrinsics.areEqual(this.actionName, model.actionName) && Intrinsics.areEqual(this.actionUrl, model.actionUrl) && Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.subtitle, model.subtitle) && Intrinsics.areEqual(this.imageUrl, model.imageUrl) && Intrinsics.areEqual(this.analyticsSender, model.analyticsSender)) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Starts at zero because it is only overwritten when analyticsSender is non-null, following
      // the same null-to-zero rule as the other fields.
      int analyticsHash = 0;
      int repositoryHash;
      if(this.contentRepository != null) {
         repositoryHash = this.contentRepository.hashCode();
      } else {
         repositoryHash = 0;
      }

      String currentId = this.getId();
      int idHash;
      if(currentId != null) {
         idHash = currentId.hashCode();
      } else {
         idHash = 0;
      }

      Date created = this.creationDate;
      int creationDateHash;
      if(created != null) {
         creationDateHash = created.hashCode();
      } else {
         creationDateHash = 0;
      }

      String name = this.actionName;
      int actionNameHash;
      if(name != null) {
         actionNameHash = name.hashCode();
      } else {
         actionNameHash = 0;
      }

      String url = this.actionUrl;
      int actionUrlHash;
      if(url != null) {
         actionUrlHash = url.hashCode();
      } else {
         actionUrlHash = 0;
      }

      String cardTitle = this.title;
      int titleHash;
      if(cardTitle != null) {
         titleHash = cardTitle.hashCode();
      } else {
         titleHash = 0;
      }

      String sub = this.subtitle;
      int subtitleHash;
      if(sub != null) {
         subtitleHash = sub.hashCode();
      } else {
         subtitleHash = 0;
      }

      String image = this.imageUrl;
      int imageUrlHash;
      if(image != null) {
         imageUrlHash = image.hashCode();
      } else {
         imageUrlHash = 0;
      }

      Analytics analytics = this.analyticsSender;
      if(analytics != null) {
         analyticsHash = analytics.hashCode();
      }

      // Folds the nine hashes in field order as result * 31 + next, with int overflow wrapping.
      // Example: imageUrlHash = 1 and analyticsHash = 4, with all others 0, give 1 * 31 + 4 = 35.
      return (((((((repositoryHash * 31 + idHash) * 31 + creationDateHash) * 31 + actionNameHash) * 31 + actionUrlHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + imageUrlHash) * 31 + analyticsHash;
   }

   @Override
   public String toString() {
      // The printed key for the repository is cardTemplatesContentRepository, the constructor
      // parameter name, not the field name contentRepository.
      return "SimpleTemplateViewModel(cardTemplatesContentRepository=" + this.contentRepository + ", id=" + this.getId() + ", creationDate=" + this.creationDate + ", actionName=" + this.actionName + ", actionUrl=" + this.actionUrl + ", title=" + this.title + ", subtitle=" + this.subtitle + ", imageUrl=" + this.imageUrl + ", analyticsSender=" + this.analyticsSender + ")";
   }
}
