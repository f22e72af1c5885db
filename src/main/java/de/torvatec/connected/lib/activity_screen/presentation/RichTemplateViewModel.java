/*
 * Holds the content of a rich card template on the activity screen: two titles, a subtitle, two
 * data values with labels, an action name and URL, and a date that is rendered through the
 * injected date formatter. The constructor rejects null for the required fields and stores the
 * rest as given, so the data, label and action URL getters may return null. refresh does not
 * reload anything; it asks the card template repository to delete this card by its id. equals,
 * hashCode and toString cover all fourteen constructor inputs, the two collaborators included.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class RichTemplateViewModel extends ActivityScreenModel {
   private final CardTemplateRepository cardTemplatesContentRepository;
   /**
    * Used only by formatDateTime, so the rendered text depends entirely on this formatter.
    */
   private final DateTimeFormatter dateFormatter;
   private final String id;
   /**
    * Has no getter; it only takes part in equals, hashCode and toString.
    */
   private final Date creationDate;
   private final String actionName;
   private final String actionUrl;
   private final String title1;
   private final String title2;
   private final String subtitle;
   private final Date dateTime;
   private final String data1;
   private final String data2;
   private final String dataLabel1;
   private final String dataLabel2;

   /**
    * Nine of the fourteen arguments are checked and throw before any field is assigned if null;
    * actionUrl, data1, data2, dataLabel1 and dataLabel2 are accepted as null.
    */
   public RichTemplateViewModel(CardTemplateRepository cardTemplatesContentRepository, DateTimeFormatter dateFormatter, String id, Date creationDate, String actionName, String actionUrl, String title1, String title2, String subtitle, Date dateTime, String data1, String data2, String dataLabel1, String dataLabel2) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
      Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
      Intrinsics.checkParameterIsNotNull(actionName, "actionName");
      Intrinsics.checkParameterIsNotNull(title1, "title1");
      Intrinsics.checkParameterIsNotNull(title2, "title2");
      Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
      Intrinsics.checkParameterIsNotNull(dateTime, "dateTime");
      this.cardTemplatesContentRepository = cardTemplatesContentRepository;
      this.dateFormatter = dateFormatter;
      this.id = id;
      this.creationDate = creationDate;
      this.actionName = actionName;
      this.actionUrl = actionUrl;
      this.title1 = title1;
      this.title2 = title2;
      this.subtitle = subtitle;
      this.dateTime = dateTime;
      this.data1 = data1;
      this.data2 = data2;
      this.dataLabel1 = dataLabel1;
      this.dataLabel2 = dataLabel2;
   }

   /**
    * Cards are told apart by their id.
    */
   @Override
   public String getTitle() {
      return getId();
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

   public final String getTitle1() {
      return this.title1;
   }

   public final String getTitle2() {
      return this.title2;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getData1() {
      return this.data1;
   }

   public final String getData2() {
      return this.data2;
   }

   public final String getDataLabel1() {
      return this.dataLabel1;
   }

   public final String getDataLabel2() {
      return this.dataLabel2;
   }

   public final String formatDateTime() {
      // dateTime is non-null because the constructor checks it, so the formatter never gets null
      // from here.
      return this.dateFormatter.formatDate(this.dateTime);
   }

   @Override
   public void refresh() {
      // Removing the card through the repository by id is the whole refresh; the fields of this
      // model stay as they are.
      this.cardTemplatesContentRepository.deleteCard(this.getId());
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // The same instance is equal at once; otherwise the labelled block falls through to false
      // unless the type matches and every field matches.
      if(this != other) {
         same: {
            if(other instanceof RichTemplateViewModel) {
               RichTemplateViewModel model = (RichTemplateViewModel)other;
               // Intrinsics.areEqual treats two nulls as equal, so two models with null data1
               // match on that field; the repository and formatter are compared with their own
               // equals as well.
               if(Intrinsics.areEqual(this.cardTemplatesContentRepository, model.cardTemplatesContentRepository) && Intrinsics.areEqual(this.dateFormatter, model.dateFormatter) && Intrinsics.areEqual(this.getId(), model.getId()) && Intrinsics.areEqual(this.creationDate, model.creationDate) && Intrinsics.areEqual(this.actionName, model.actionName) && Intrinsics.areEqual(this.actionUrl, model.actionUrl) && Intrinsics.areEqual(this.title1, model.title1) && Intrinsics.areEqual(this.title2, model.title2) && Intrinsics.areEqual(this.subtitle, model.subtitle) && Intrinsics.areEqual(this.dateTime, model.dateTime) && Intrinsics.areEqual(this.data1, model.data1) && Intrinsics.areEqual(this.data2, model.data2) && Intrinsics.areEqual(this.dataLabel1, model.dataLabel1) && Intrinsics.areEqual(this.dataLabel2, model.dataLabel2)) {
                  break same;
               }
            }

            // Reached when other is null, another type, or any one of the fourteen fields differs.
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Starts at zero because it is only overwritten when dataLabel2 is non-null, the same
      // null-to-zero rule every other field uses below.
      int dataLabel2Hash = 0;
      int repositoryHash;
      if(this.cardTemplatesContentRepository != null) {
         repositoryHash = this.cardTemplatesContentRepository.hashCode();
      } else {
         repositoryHash = 0;
      }

      int formatterHash;
      hashFormatter: {
         DateTimeFormatter formatter = this.dateFormatter;
         if(formatter != null) {
            formatterHash = formatter.hashCode();
            break hashFormatter;
         }

         formatterHash = 0;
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

      String firstTitle = this.title1;
      int title1Hash;
      if(firstTitle != null) {
         title1Hash = firstTitle.hashCode();
      } else {
         title1Hash = 0;
      }

      String secondTitle = this.title2;
      int title2Hash;
      if(secondTitle != null) {
         title2Hash = secondTitle.hashCode();
      } else {
         title2Hash = 0;
      }

      String sub = this.subtitle;
      int subtitleHash;
      if(sub != null) {
         subtitleHash = sub.hashCode();
      } else {
         subtitleHash = 0;
      }

      Date time = this.dateTime;
      int dateTimeHash;
      if(time != null) {
         dateTimeHash = time.hashCode();
      } else {
         dateTimeHash = 0;
      }

      String firstData = this.data1;
      int data1Hash;
      if(firstData != null) {
         data1Hash = firstData.hashCode();
      } else {
         data1Hash = 0;
      }

      String secondData = this.data2;
      int data2Hash;
      if(secondData != null) {
         data2Hash = secondData.hashCode();
      } else {
         data2Hash = 0;
      }

      String firstLabel = this.dataLabel1;
      int dataLabel1Hash;
      if(firstLabel != null) {
         dataLabel1Hash = firstLabel.hashCode();
      } else {
         dataLabel1Hash = 0;
      }

      String secondLabel = this.dataLabel2;
      if(secondLabel != null) {
         dataLabel2Hash = secondLabel.hashCode();
      }

      // Each hash is folded as result * 31 + next in field order, with int overflow wrapping.
      // Example: if every hash is 0 except dataLabel1Hash = 2 and dataLabel2Hash = 3, the result
      // is 2 * 31 + 3 = 65.
      return ((((((((((((repositoryHash * 31 + formatterHash) * 31 + idHash) * 31 + creationDateHash) * 31 + actionNameHash) * 31 + actionUrlHash) * 31 + title1Hash) * 31 + title2Hash) * 31 + subtitleHash) * 31 + dateTimeHash) * 31 + data1Hash) * 31 + data2Hash) * 31 + dataLabel1Hash) * 31 + dataLabel2Hash;
   }

   @Override
   public String toString() {
      // The repository and formatter are printed through their own toString, so the output depends
      // on those types.
      return "RichTemplateViewModel(cardTemplatesContentRepository=" + this.cardTemplatesContentRepository + ", dateFormatter=" + this.dateFormatter + ", id=" + this.getId() + ", creationDate=" + this.creationDate + ", actionName=" + this.actionName + ", actionUrl=" + this.actionUrl + ", title1=" + this.title1 + ", title2=" + this.title2 + ", subtitle=" + this.subtitle + ", dateTime=" + this.dateTime + ", data1=" + this.data1 + ", data2=" + this.data2 + ", dataLabel1=" + this.dataLabel1 + ", dataLabel2=" + this.dataLabel2 + ")";
   }
}
