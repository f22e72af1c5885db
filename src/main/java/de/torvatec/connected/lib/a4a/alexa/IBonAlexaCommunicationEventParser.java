package de.torvatec.connected.lib.a4a.alexa;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Parser class to transform incoming JSON to data classes.
 */
public interface IBonAlexaCommunicationEventParser {

  /**
   * Entry point to start the parsing process. Parsing from JSON to data classes.
   *
   * @param jsonString
   * The input JSON.
   * @return baseCarDataValue
   * The known data class contained within the input JSON.
   */
  BaseCarDataValue parse(String jsonString);
}
