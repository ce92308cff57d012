/*
 * Builds and holds the Retrofit service proxies used for network calls. Each instance creates a
 * worker thread pool, a Gson parser with the app's model adapters and an OkHttp client carrying
 * OauthInterceptor, then wires them into a RestAdapter from which the four services are created.
 * Requests run on the pool and callbacks are delivered on the Android main thread. The default
 * instance targets FvEndPoint and also applies FvRequestInterceptor, while a separate debug
 * instance targets a fixed mock URL with full logging. Callers reach services through getInstance
 * or getDebugInstance, and create() rebuilds the default instance so that later getInstance calls
 * see new services.
 */
package com.obnomex.fanvalley.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.rest.deserializers.CardDeserializer;
import com.obnomex.fanvalley.rest.deserializers.ClubDeserializer;
import com.obnomex.fanvalley.rest.deserializers.CollectionDeserializer;
import com.obnomex.fanvalley.rest.deserializers.PostDeserializer;
import com.obnomex.fanvalley.rest.deserializers.SessionDeserializer;
import com.obnomex.fanvalley.rest.serializers.ClubSerializer;
import com.obnomex.fanvalley.rest.services.ClubService;
import com.obnomex.fanvalley.rest.services.OauthService;
import com.obnomex.fanvalley.rest.services.PostService;
import com.obnomex.fanvalley.rest.services.UserService;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;
import retrofit.RestAdapter.Builder;
import retrofit.RestAdapter.LogLevel;
import retrofit.android.MainThreadExecutor;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import unnamed.FvRequestInterceptor;

/**
 * This class handles the main API client for all network requests.
 * It gets the final URL (endpoint), setup retrofit with endpoint and client, and also handles interceptor (oauth).
 */
public class FvApiClient {

    /**
     * Default client, built lazily by getInstance or replaced by create(); each build makes its
     * own thread pool and service set.
     */
    private static FvApiClient instance = null;
    /**
     * Mock-endpoint client, built on the first getDebugInstance call and kept from then on.
     */
    private static FvApiClient debugInstance = null;
    private UserService userService = null;
    private OauthService oauthService = null;
    private PostService postService = null;
    private ClubService clubService = null;
    /**
     * Shared through getGsonParser so callers can parse JSON exactly the way Retrofit's converter
     * does.
     */
    private Gson gsonParser = null;

    private FvApiClient() {
        //adds the number of processors in hand and builds the fixed thread pool with the Main thread.
        final int cores = Runtime.getRuntime().availableProcessors();
        // Pool size is twice the core count plus one, so a 4-core device gets 9 threads for
        // running requests.
        ExecutorService asyncExecutor = Executors.newFixedThreadPool(cores * 2 + 1);

        //Creating a new gson with type adapters for parsing the API models with proper type
        this.gsonParser = new GsonBuilder()
                .registerTypeAdapter(ArrayList.class, new CollectionDeserializer<ArrayList>())
                .registerTypeAdapter(Card.class, new CardDeserializer())
                .registerTypeAdapter(Post.class, new PostDeserializer())
                .registerTypeAdapter(Session.class, new SessionDeserializer())
                .registerTypeAdapter(Club.class, new ClubDeserializer())
                .registerTypeAdapter(Club.class, new ClubSerializer())
                .create();



        //defining endpoint
        FvEndPoint endpoint = new FvEndPoint(FvConsts.BASE_URL, FvConsts.VERSION);

        OkHttpClient httpClient = new OkHttpClient();

        // Every request sent through this client passes OauthInterceptor, which adds the
        // Authorization header from the current session.
        httpClient.interceptors().add(new OauthInterceptor());

        // setExecutors runs HTTP work on asyncExecutor and posts callbacks to the main thread; the
        // request interceptor is handed this client while it is still being constructed.
        RestAdapter restAdapter = new Builder()
                .setClient(new OkClient(httpClient))
                .setEndpoint(endpoint)
                .setLogLevel(LogLevel.NONE)
                .setExecutors(asyncExecutor, new MainThreadExecutor())
                .setConverter(new GsonConverter(gsonParser))
                .setRequestInterceptor(new FvRequestInterceptor(this))
                .build();

        if (restAdapter != null) {
            userService = restAdapter.create(UserService.class);
            oauthService = restAdapter.create(OauthService.class);
            postService = restAdapter.create(PostService.class);
            clubService = restAdapter.create(ClubService.class);
        }
    }

    /**
     * Same setup as the default constructor except for the fixed mock URL, full request and
     * response logging, and no FvRequestInterceptor.
     */
    private FvApiClient(boolean mock) {
        //adds the number of processors in hand and builds the fixed thread pool with the Main thread.
        final int cores = Runtime.getRuntime().availableProcessors();
        ExecutorService asyncExecutor = Executors.newFixedThreadPool(cores * 2 + 1);

        //Creating a new gson with type adapters for parsing the API models with proper type
        this.gsonParser = new GsonBuilder()
                .registerTypeAdapter(ArrayList.class, new CollectionDeserializer<ArrayList>())
                .registerTypeAdapter(Card.class, new CardDeserializer())
                .registerTypeAdapter(Post.class, new PostDeserializer())
                .registerTypeAdapter(Session.class, new SessionDeserializer())
                .registerTypeAdapter(Club.class, new ClubDeserializer())
                .registerTypeAdapter(Club.class, new ClubSerializer())
                .create();

        OkHttpClient httpClient = new OkHttpClient();

        httpClient.interceptors().add(new OauthInterceptor());

        RestAdapter restAdapter = new Builder()
                .setClient(new OkClient(httpClient))
                .setEndpoint("http://www.mocky.io/v2")
                .setLogLevel(LogLevel.FULL)
                .setExecutors(asyncExecutor, new MainThreadExecutor())
                .setConverter(new GsonConverter(gsonParser))
                .build();

        if (restAdapter != null) {
            userService = restAdapter.create(UserService.class);
            oauthService = restAdapter.create(OauthService.class);
            postService = restAdapter.create(PostService.class);
            clubService = restAdapter.create(ClubService.class);
        }
    }


    /**
     * Creates a new default instance, replacing any existing one.
     */
    public static void create()
    {
        // Unlike getInstance, this always builds a new client; references obtained earlier keep
        // pointing at the old client and its services.
        instance = new FvApiClient();
    }

    public static FvApiClient getDebugInstance()
    {
        if (debugInstance == null)
        {
            debugInstance = new FvApiClient(true);
        }
        return debugInstance;
    }

    public static FvApiClient getInstance()
    {
        if (instance == null)
        {
            instance = new FvApiClient();
        }
        return instance;
    }

    public OauthService getOauthService() {
        return oauthService;
    }

    /**
     * Same Gson instance the converter uses, with the collection, Card, Post, Session and Club
     * adapters registered.
     */
    public Gson getGsonParser() { return gsonParser; }

    public UserService getUserService() {
        return userService;
    }

    public PostService getPostService() { return postService; }

    public ClubService getClubService() { return clubService; }
}
