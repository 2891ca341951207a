package adclient;

/** The ad server's details of one load. */
public class ResponseDetails {
}
