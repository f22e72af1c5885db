package de.torvatec.connected.lib.apis.avs.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerResponse;
import de.torvatec.connected.lib.apis.avs.model.EventType;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AvsErrorConverterTest {

    /** The API as AvsRetrofitModule builds it, against a client that answers every call with {@code body}. */
    private static IAvsApi api(String body) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new RawResponseConverterFactory())
                .addConverterFactory(new AvsErrorConverter())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(IAvsApi.class);
    }

    private static final AudioPlayerEvent EVENT = new AudioPlayerEvent(EventType.PLAYBACK_STARTED, "t", null, 0L, null, null, "id");

    @Test
    public void emptyAnswerToAForwardedEventMeansNoDirectives() {
        AudioPlayerResponse response = api("").forwardAudioPlayerEvent(EVENT).blockingGet();
        assertNull(response.getDirectives());
    }

    @Test
    public void otherAnswersAreStillParsed() {
        AudioPlayerResponse response = api("{\"directives\":[{\"name\":\"STOP\"}]}").forwardAudioPlayerEvent(EVENT).blockingGet();
        assertEquals("STOP", response.getDirectives().get(0).getName().name());
    }
}
