/*
 * Converts a number completion result message into a mutable, serializable bean and back. The
 * constructor copies the scalar fields and wraps pictureSource in its own wrapper. It also passes
 * each of the two highlight collections through UntypedMapConverter.convertToSortedList and turns
 * the result into a list of TelephonyHighlightingWrapper. unwrap reverses these steps, rebuilding
 * each highlight list as a map keyed by list position and unwrapping the picture source. equals
 * and hashCode cover all seven fields.
 */
package com.sysalio.connected.sdk.remoting.tc.telephony;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.TelephonyHighlighting;
import com.sysalio.messaging.HeadUnitTypes.TelephonyNumberCompletionResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelephonyNumberCompletionResultWrapper implements Serializable {

  private Long contactId;
  private String name;
  private String phoneNumber;
  private TelephonyPictureSourceWrapper pictureSource;
  /**
   * One entry per element of the converted message collection, with null kept in place for a null
   * element; the field stays null when the message had no collection.
   */
  private List<TelephonyHighlightingWrapper> highlightName;
  private List<TelephonyHighlightingWrapper> highlightNumber;
  private Boolean contactHasMoreNumbers;

  /**
   * Dummy constructor.
   *
   */
  public TelephonyNumberCompletionResultWrapper() {}

  /**
   * Constructor.
   *
   */
  @SuppressWarnings("unchecked")
  public TelephonyNumberCompletionResultWrapper(
    TelephonyNumberCompletionResult original
  ) {

    // A null message leaves every field null, the same as the no-argument constructor.
    if (original != null) {

      try {
        // Only a non-null collection produces a list, so a missing one stays null while an empty
        // one becomes an empty list.
        if (original.highlightName != null) {

          // The list is assigned before the conversion runs, so if a cast throws, the field keeps
          // an empty or partly filled list rather than null.
          this.highlightName =
          new ArrayList<TelephonyHighlightingWrapper>();
          // The outer cast to List<TelephonyHighlighting> is unchecked. A converter result that is
          // not a List fails at the List<?> cast, and an element of another type fails only when
          // the loop reads it; both raise ClassCastException into the catch below.
          List<TelephonyHighlighting>
          wrappedHighlightName =
          (
            List<TelephonyHighlighting>
          ) (
            (
              List<?>
            ) com.sysalio.connected.util.etch.UntypedMapConverter.convertToSortedList(
              original.highlightName
            )
          );
          for (TelephonyHighlighting currentHighlightName : wrappedHighlightName) {

            // A null element is stored as null so that positions in the list still line up with
            // positions in the converted collection.
            if (currentHighlightName != null) {

              this.highlightName.add(
                  new TelephonyHighlightingWrapper(currentHighlightName)
                );
            } else {

              this.highlightName.add(null);
            }
          }
        }
      } catch (ClassCastException cce) {

        // A conversion failure is logged as a warning and not rethrown, so construction goes on
        // with highlightNumber and the scalar fields.
        timber.log.Timber.w(cce);
      }
      try {
        // Same steps as for highlightName, with the same behaviour on null, empty and failing
        // input.
        if (original.highlightNumber != null) {

          this.highlightNumber =
          new ArrayList<TelephonyHighlightingWrapper>();
          List<TelephonyHighlighting>
          wrappedHighlightNumber =
          (
            List<TelephonyHighlighting>
          ) (
            (
              List<?>
            ) com.sysalio.connected.util.etch.UntypedMapConverter.convertToSortedList(
              original.highlightNumber
            )
          );
          for (TelephonyHighlighting currentHighlightNumber : wrappedHighlightNumber) {

            if (currentHighlightNumber != null) {

              this.highlightNumber.add(
                  new TelephonyHighlightingWrapper(currentHighlightNumber)
                );
            } else {

              this.highlightNumber.add(null);
            }
          }
        }
      } catch (ClassCastException cce) {

        timber.log.Timber.w(cce);
      }

      // These fields sit after both try blocks, so they are copied even when a highlight
      // conversion failed.
      this.contactId = original.contactId;
      this.name = original.name;
      this.phoneNumber = original.phoneNumber;
      // A null picture source stays null rather than becoming an empty wrapper.
      this.pictureSource = original.pictureSource != null
          ? new TelephonyPictureSourceWrapper(original.pictureSource) : null;
      this.contactHasMoreNumbers = original.contactHasMoreNumbers;
    }
  }

  /**
   * toString method.
   *
   */
  @Override
  public String toString() {

    return String.format(
      "TelephonyNumberCompletionResult(contactId=%s; name=%s; phoneNumber=%s; pictureSource=%s; highlightName=%s; highlightNumber=%s; contactHasMoreNumbers=%s)",
      this.contactId, this.name, this.phoneNumber, this.pictureSource,
      this.highlightName, this.highlightNumber, this.contactHasMoreNumbers
    );
  }

  /**
   * public method getContactId
   *
   * @return the contactId
   */
  public Long getContactId() {

    return this.contactId;
  }

  /**
   * public method setContactId
   *
   * @param contactId the contactId to set
   */
  public void setContactId(Long contactId) {

    this.contactId = contactId;
  }

  /**
   * public method getName
   *
   * @return the name
   */
  public String getName() {

    return this.name;
  }

  /**
   * public method setName
   *
   * @param name the name to set
   */
  public void setName(String name) {

    this.name = name;
  }

  /**
   * public method getPhoneNumber
   *
   * @return the phoneNumber
   */
  public String getPhoneNumber() {

    return this.phoneNumber;
  }

  /**
   * public method setPhoneNumber
   *
   * @param phoneNumber the phoneNumber to set
   */
  public void setPhoneNumber(String phoneNumber) {

    this.phoneNumber = phoneNumber;
  }

  /**
   * public method getPictureSource
   *
   * @return the pictureSource
   */
  public TelephonyPictureSourceWrapper getPictureSource() {

    return this.pictureSource;
  }

  /**
   * public method setPictureSource
   *
   * @param pictureSource the pictureSource to set
   */
  public void setPictureSource(TelephonyPictureSourceWrapper pictureSource) {

    this.pictureSource = pictureSource;
  }

  /**
   * public method getHighlightName
   *
   * @return the highlightName
   */
  public List<TelephonyHighlightingWrapper> getHighlightName() {

    return this.highlightName;
  }

  /**
   * public method setHighlightName
   *
   * @param highlightName the highlightName to set
   */
  public void setHighlightName(
    List<TelephonyHighlightingWrapper> highlightName
  ) {

    this.highlightName = highlightName;
  }

  /**
   * public method getHighlightNumber
   *
   * @return the highlightNumber
   */
  public List<TelephonyHighlightingWrapper> getHighlightNumber() {

    return this.highlightNumber;
  }

  /**
   * public method setHighlightNumber
   *
   * @param highlightNumber the highlightNumber to set
   */
  public void setHighlightNumber(
    List<TelephonyHighlightingWrapper> highlightNumber
  ) {

    this.highlightNumber = highlightNumber;
  }

  /**
   * public method getContactHasMoreNumbers
   *
   * @return the contactHasMoreNumbers
   */
  public Boolean getContactHasMoreNumbers() {

    return this.contactHasMoreNumbers;
  }

  /**
   * public method setContactHasMoreNumbers
   *
   * @param contactHasMoreNumbers the contactHasMoreNumbers to set
   */
  public void setContactHasMoreNumbers(Boolean contactHasMoreNumbers) {

    this.contactHasMoreNumbers = contactHasMoreNumbers;
  }

  /**
   * Unwrap.
   */
  public TelephonyNumberCompletionResult unwrap() {

    // Fields that are null in the wrapper are not set on the new message.
    TelephonyNumberCompletionResult unwrapped =
      new TelephonyNumberCompletionResult();

    if (this.contactId != null) {

      unwrapped.setContactId(this.contactId);
    }
    if (this.name != null) {

      unwrapped.setName(this.name);
    }
    if (this.phoneNumber != null) {

      unwrapped.setPhoneNumber(this.phoneNumber);
    }
    // Recurses into the picture source wrapper, so the message receives a TelephonyPictureSource
    // and not the wrapper.
    if (this.pictureSource != null) {

      unwrapped.setPictureSource(this.pictureSource.unwrap());
    }
    // The list becomes a map keyed by list index, and null entries get no key. For example, [a,
    // null, b] becomes {0: a, 2: b}, so b keeps its position.
    if (this.highlightName != null) {

      Map<Integer, TelephonyHighlighting> wrappedHighlightName =
      new HashMap<Integer, TelephonyHighlighting>();

      if (this.highlightName != null) {

        List<TelephonyHighlightingWrapper> toUnwrap;
        // Indices and entries are read from this copy of highlightName.
        toUnwrap =
        new ArrayList<TelephonyHighlightingWrapper>(
          this.highlightName
        );
        for (int i = 0; i < toUnwrap.size(); i += 1) {

          if (toUnwrap.get(i) != null) {

            TelephonyHighlighting unwrappedTemp =
              toUnwrap.get(i).unwrap();
            wrappedHighlightName.put(i, unwrappedTemp);
          }
        }
      }

      unwrapped.setHighlightName(wrappedHighlightName);
    }
    // Same list-to-map step as for highlightName, keyed by index j.
    if (this.highlightNumber != null) {

      Map<Integer, TelephonyHighlighting> wrappedHighlightNumber =
      new HashMap<Integer, TelephonyHighlighting>();

      if (this.highlightNumber != null) {

        List<TelephonyHighlightingWrapper> toUnwrap;
        toUnwrap =
        new ArrayList<TelephonyHighlightingWrapper>(
          this.highlightNumber
        );
        for (int j = 0; j < toUnwrap.size(); j += 1) {

          if (toUnwrap.get(j) != null) {

            TelephonyHighlighting unwrappedTemp =
              toUnwrap.get(j).unwrap();
            wrappedHighlightNumber.put(j, unwrappedTemp);
          }
        }
      }

      unwrapped.setHighlightNumber(wrappedHighlightNumber);
    }
    if (this.contactHasMoreNumbers != null) {

      unwrapped.setContactHasMoreNumbers(this.contactHasMoreNumbers);
    }

    return unwrapped;
  }

  /**
   * equals method.
   *
   */
  @Override
  public boolean equals(final Object object) {

    if (object == null) {

      return false;
    }

    if (object == this) {

      return true;
    }

    if (!(object instanceof TelephonyNumberCompletionResultWrapper)) {

      return false;
    }

    TelephonyNumberCompletionResultWrapper that =
      (TelephonyNumberCompletionResultWrapper) object;

    // Each field is combined with &= rather than returning on the first mismatch, so all seven
    // comparisons run.
    boolean result = true;

    result &= EqualsUtil.equals(
      this.contactId,
      this,
      that.getContactId(),
      that
    );
    result &= EqualsUtil.equals(this.name, this, that.getName(), that);
    result &= EqualsUtil.equals(
      this.phoneNumber,
      this,
      that.getPhoneNumber(),
      that
    );
    result &= EqualsUtil.equals(
      this.pictureSource,
      this,
      that.getPictureSource(),
      that
    );
    result &= EqualsUtil.equals(
      this.highlightName,
      this,
      that.getHighlightName(),
      that
    );
    result &= EqualsUtil.equals(
      this.highlightNumber,
      this,
      that.getHighlightNumber(),
      that
    );
    result &= EqualsUtil.equals(
      this.contactHasMoreNumbers,
      this,
      that.getContactHasMoreNumbers(),
      that
    );

    return result;
  }

  /**
   * hashCode method.
   *
   */
  @Override
  public int hashCode() {

    // Seeded with 17 and folded over the same seven fields that equals compares, in the same
    // order.
    int result = 17;

    result = HashCodeUtil.hash(result, this.contactId, this);
    result = HashCodeUtil.hash(result, this.name, this);
    result = HashCodeUtil.hash(result, this.phoneNumber, this);
    result = HashCodeUtil.hash(result, this.pictureSource, this);
    result = HashCodeUtil.hash(result, this.highlightName, this);
    result = HashCodeUtil.hash(result, this.highlightNumber, this);
    result = HashCodeUtil.hash(result, this.contactHasMoreNumbers, this);

    return result;
  }
}
