/*
 * Keeps the signed-in user, their OAuth session and their followed clubs in one process-wide
 * instance, loaded from the "User" preferences on the first getInstance and written back one key
 * at a time. Network actions hand this instance and a caller's handler to callback classes, which
 * fill the fields through the setters and persist them through the static save helpers.
 * refreshSession instead posts the refresh token itself, blocking, and merges the answer into the
 * held session. ContextProvider.create and the FvApiClient parser must be ready before the first
 * call, since the constructor and the save methods use both.
 */
package com.obnomex.fanvalley.providers.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.ContextProvider;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.rest.services.OauthService;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;

import org.apache.http.client.HttpResponseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import unnamed.RegisterCallback;
import unnamed.LoginWithFbCallback;
import unnamed.UpdateInfoCallback;
import unnamed.EditInfoCallback;
import unnamed.EditPhotoCallback;
import unnamed.EditCoverCallback;
import unnamed.UpdateClubsCallback;
import unnamed.ClubFollowCallback;
import unnamed.ClubUnFollowCallback;

public class AppUser
{
    /**
     * Content type of the refresh-token POST body built in refreshSession.
     */
    private static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static AppUser instance = null;

    private User currentUser        = null;
    private Session session         = null;
    /**
     * The live list handed out by getUserClubs and getClubList; it is null until clubs are loaded,
     * set or added, and clear sets it back to null.
     */
    private ArrayList<Club> clubs   = null;
    /**
     * Reads USER_INFO, USER_CLUBS and USER_SESSION from the private "User" preferences; any absent
     * key leaves its field null, so a fresh install or a cleared user starts with no user, clubs
     * or session.
     */
    private AppUser()
    {
        SharedPreferences prefs = ContextProvider.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE);
        if(prefs != null)
        {
            String user_raw = prefs.getString("USER_INFO", null);
            if(user_raw != null)
            {
                currentUser = FvApiClient.getInstance().getGsonParser().fromJson(user_raw, User.class);
            }

            String user_clubs_raw = prefs.getString("USER_CLUBS", null);
            if(user_clubs_raw != null)
            {
                try
                {
                    // The list is created before parsing, so if a JSONException stops the loop the
                    // clubs read so far stay, e.g. two good entries before a bad third leave a
                    // list of two.
                    clubs = new ArrayList<Club>();
                    JSONArray array = new JSONArray(user_clubs_raw);
                    for(int i = 0; i < array.length(); i++)
                    {
                        // Clubs were saved with Gson as one JSON array; each element is turned
                        // back into a string and parsed with Gson on its own, and null results are
                        // dropped.
                        JSONObject obj = array.getJSONObject(i);
                        if(obj != null)
                        {
                            Club club = FvApiClient.getInstance().getGsonParser().fromJson(obj.toString(), Club.class);
                            if(club != null)
                            {
                                clubs.add(club);
                            }
                        }
                    }
                }
                catch(JSONException ex)
                {
                    DebugLog.printException("STORED_USER", "construct", ex);
                }
            }

            String user_session_raw = prefs.getString("USER_SESSION", null);
            if(user_session_raw != null)
            {
                session = FvApiClient.getInstance().getGsonParser().fromJson(user_session_raw, Session.class);
            }
        }
    }

    /**
     * Synchronized so that two threads cannot build two instances; the first call reads the
     * preferences and later calls return the same object.
     */
    public synchronized static AppUser getInstance()
    {
        if(instance == null)
        {
            instance = new AppUser();
        }
        return instance;
    }

    /**
     * Each field is nulled before its save runs, so the save writes null and the key is removed
     * from the preferences; the next constructor then finds nothing.
     */
    public void clear()
    {
        session = null;
        saveSession();

        currentUser = null;
        saveUserInfo();

        if(clubs != null)
        {
            // The list is emptied before it is dropped, so any caller still holding it from
            // getUserClubs sees it empty too.
            clubs.clear();
        }
        clubs = null;
        saveUserClubs();
    }

    public Session getFvSession()
    {
        return session;
    }

    /**
     * True only when a session exists and Session.isExpired reports false; a missing session
     * counts as invalid.
     */
    public boolean hasValidSession()
    {
        return (session != null && !session.isExpired());
    }

    /**
     * Asks the OAuth service to register with the app's client id; the outcome goes to
     * RegisterCallback, which gets this instance and the handler.
     */
    public void register(AppUser.RegisterErrorHandler handler)
    {
        FvApiClient.getInstance().getOauthService().register(OauthService.CLIENT_ID, new RegisterCallback(this, handler));
    }

    /**
     * A null token returns at once, without sending a request or calling the handler. The body is
     * a JSON object holding provider "facebook" and the token.
     */
    public void loginWithFacebook(String fbToken, AppUser.LoginWithFbErrorHandler handler)
    {
        if(fbToken != null)
        {
            JsonObject object = new JsonObject();
            object.addProperty("provider", "facebook");
            object.addProperty("token", fbToken);
            FvApiClient.getInstance().getOauthService().login(new TypedString(object.toString()), new LoginWithFbCallback(this, handler));
        }
    }

    /**
     * Trades the stored refresh token for new token data and returns the updated session, or null
     * when there is no session, no response or no body text.
     */
    public Session refreshSession() throws IOException
    {
        Session refreshed = null;

        if(this.session != null)
        {
            // %d needs OauthService.CLIENT_ID to be an integer type, or String.format throws
            // IllegalFormatConversionException.
            String formParams = String.format("grant_type=%s&client_id=%d&client_secret=%s&refresh_token=%s", OauthService.REFRESH_GRANT, OauthService.CLIENT_ID, "YOUR_CLIENT_SECRET", this.session.refresh_token);

            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, formParams);
            Request request = new Request.Builder().url(FvConsts.BASE_URL + "/oauth2/token").post(body).build();

            DebugLog.printDebugMessage("OAUTH_INTERCEPTOR", ":refreshSessionToken --->: " + request.urlString());

            Response response;
            try
            {
                // execute runs the call on the calling thread, so this method blocks until the
                // server replies and must be called off the Android main thread.
                response = client.newCall(request).execute();
                if(response != null)
                {
                    if(!response.isSuccessful())
                    {
                        // The body is closed before throwing so the connection is released;
                        // HttpResponseException is an IOException, so it leaves through the throws
                        // clause carrying the HTTP code and message.
                        response.body().close();
                        throw new HttpResponseException(response.code(), response.message());
                    }
                    else
                    {
                        String json = response.body().string();
                        if(json != null)
                        {
                            Session data = FvApiClient.getInstance().getGsonParser().fromJson(json, Session.class);
                            // The existing session object is kept and given the parsed data
                            // through updateTokenData, then saved at once so that a restart reads
                            // the new state.
                            this.session.updateTokenData(data);
                            saveSession();
                            refreshed = this.session;
                        }
                    }
                }
            }
            catch(IOException e)
            {
                throw e;
            }
        }
        return refreshed;
    }


    public User getAppUser()
    {
        return this.currentUser;
    }

    /**
     * True only when there is a current user whose getFullName is non-null; with no user it is
     * false.
     */
    public boolean hasName()
    {
        boolean hasName = false;
        if(currentUser != null)
        {
            if(currentUser.getFullName() != null)
            {
                hasName = true;
            }
            else
            {
                hasName = false;
            }
        }
        return hasName;
    }

    /**
     * Does nothing when there is no current user; otherwise merges the given user through
     * User.update and saves USER_INFO.
     */
    public void updateInfoWithUser(User user)
    {
        if(currentUser != null)
        {
            currentUser.update(user);
            saveUserInfo();
        }
    }

    /**
     * Returns 0 when no user is loaded.
     */
    public int getAppUserId()
    {
        return (currentUser != null)?(currentUser.id):(0);
    }

    public void updateInfo(AppUser.UpdateInfoErrorHandler handler)
    {
        FvApiClient.getInstance().getUserService().getProfile(new UpdateInfoCallback(this, handler));
    }

    /**
     * Splits displayName into firstName and lastName, adds city and country, and sends the JSON
     * through the user service; a null, empty or blank name reports an error instead and sends
     * nothing.
     */
    public void editInfo(String displayName, String city, String country, AppUser.EditInfoErrorHandler handler)
    {
        JsonObject json = new JsonObject();
        if(displayName != null && displayName.length() != 0 && displayName.trim().length() != 0)
        {
            // first word becomes the first name, the rest the last name
            String[] names = displayName.split(" ");
            if(names != null)
            {
                StringBuilder builder = new StringBuilder();

                boolean first = false;
                // Blank pieces from repeated spaces are skipped: "  Ana  Maria Lopez" gives
                // firstName "Ana" and lastName "Maria Lopez", while "Ana" alone gives lastName "".
                for(String name : names)
                {
                    if(name.trim().length() > 0)
                    {
                        if(!first)
                        {
                            first = true;
                            json.addProperty("firstName", name.trim());
                        }
                        else
                        {
                            builder.append(name.trim() + " ");
                        }
                    }
                }
                if(first)
                {
                    json.addProperty("lastName", builder.toString().trim());
                }
                else
                {
                    json.addProperty("firstName", displayName.trim());
                    json.addProperty("lastName", "");
                }
            }
            else
            {
                json.addProperty("lastName", "");
            }
        }
        else
        {
            // The handler gets an InvalidParameterException with the info_not_valid string
            // resource; city and country are not looked at.
            if(handler != null)
            {
                handler.onInfoEdited(new InvalidParameterException(), R.string.info_not_valid);
            }
            return;
        }

        // city is trimmed and country is sent as given; a null for either leaves that key out.
        if(city != null)
        {
            json.addProperty("city", city.trim());
        }

        if(country != null)
        {
            json.addProperty("country", country);
        }

        if(json != null)
        {
            FvApiClient.getInstance().getUserService().editInfo(new TypedString(json.toString()), new EditInfoCallback(this, handler));
        }
    }

    /**
     * The Uri's path is used as a local file path, and the MIME type is looked up from its
     * extension. When no extension comes back (null), nothing is uploaded and the handler is not
     * called.
     */
    public void editProfilePhoto(Uri file, AppUser.EditPhotoErrorHandler handler)
    {
        if(file != null && file.getPath() != null)
        {
            File phys_file = new File(file.getPath());
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
            if(extension != null)
            {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                FvApiClient.getInstance().getUserService().uploadProfilePhoto(new TypedFile(type, phys_file), new EditPhotoCallback(this, handler));
            }
        }
    }

    /**
     * Same steps as editProfilePhoto, but the file goes to the cover photo upload with
     * EditCoverCallback.
     */
    public void editCoverPhoto(Uri file, AppUser.EditCoverErrorHandler handler)
    {
        if(file != null && file.getPath() != null)
        {
            File phys_file = new File(file.getPath());
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
            if(extension != null)
            {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                FvApiClient.getInstance().getUserService().uploadCoverPhoto(new TypedFile(type, phys_file), new EditCoverCallback(this, handler));
            }

        }
    }

    /**
     * Returns the held list itself, which may be null; changes made through it stay in memory and
     * reach the preferences only on the next saveUserClubs.
     */
    public ArrayList<Club> getUserClubs()
    {
        return clubs;
    }

    public int getClubsCount()
    {
        return (clubs != null)?(clubs.size()):(0);
    }

    /**
     * Fetches the followed clubs; UpdateClubsCallback receives this instance and the handler.
     */
    public void updateClubs(AppUser.UpdateClubsErrorHandler handler)
    {
         FvApiClient.getInstance().getUserService().getFollowClubs(new UpdateClubsCallback(this, handler));
    }

    /**
     * club must be non-null, since its id is read here; the club is also handed to
     * ClubFollowCallback.
     */
    public void followClub(Club club, AppUser.ClubFollowErrorHandler handler)
    {
        FvApiClient.getInstance().getClubService().follow(club.id, new TypedString(""), new ClubFollowCallback(this, club, handler));
    }

    /**
     * Same rule as followClub: club must be non-null, and ClubUnFollowCallback gets the club along
     * with this instance.
     */
    public void unFollowClub(Club club, AppUser.ClubUnFollowErrorHandler handler)
    {
        FvApiClient.getInstance().getClubService().unFollow(club.id, new ClubUnFollowCallback(this, club, handler));
    }

    /**
     * Used by the callbacks outside this class: they set the fields from the server reply and then
     * save them through the static helpers below.
     */
    public void setSession(Session session)
    {
        this.session = session;
    }

    public User getCurrentUser()
    {
        return getAppUser();
    }

    public void setCurrentUser(User user)
    {
        this.currentUser = user;
    }

    public ArrayList<Club> getClubList()
    {
        return getUserClubs();
    }

    public void setClubs(ArrayList<Club> clubs)
    {
        this.clubs = clubs;
    }

    /**
     * These static bridges let classes in other packages reach the private save and list helpers
     * of a given instance.
     */
    public static void saveSessionOf(AppUser appUser)
    {
        appUser.saveSession();
    }

    public static void saveUserInfoOf(AppUser appUser)
    {
        appUser.saveUserInfo();
    }

    public static void saveUserClubsOf(AppUser appUser)
    {
        appUser.saveUserClubs();
    }

    public static void addOrUpdateClubOf(AppUser appUser, Club club)
    {
        appUser.addOrUpdateClub(club);
    }

    public static void removeClubOf(AppUser appUser, Club club)
    {
        appUser.removeClub(club);
    }

    /**
     * Removes only the first club whose id equals club.id; a null club, a null list or no match
     * changes nothing. Only memory changes, so saveUserClubs must follow to persist it.
     */
    private void removeClub(Club club)
    {
        if(club != null && clubs != null)
        {
            int position = -1;
            for(int i = 0; i < clubs.size(); i++)
            {
                FvData data = clubs.get(i);
                if(data != null && data.id == club.id)
                {
                    position = i;
                    break;
                }
            }
            if(position >= 0)
            {
                clubs.remove(position);
            }
        }
    }


    /**
     * Matches by id: a matching club is replaced at the same index, so order is kept, e.g. clubs
     * with ids [3, 7, 9] updated with id 7 stay in that order with the new club 7; an unknown id
     * is appended, and a null list is created first. Nothing is saved here.
     */
    private void addOrUpdateClub(Club club)
    {
        if(club != null)
        {
            if(clubs == null)
            {
                clubs = new ArrayList<Club>();
                clubs.add(club);
            }
            else
            {
                int position = -1;
                for(int i = 0; i < clubs.size(); i++)
                {
                    FvData data = clubs.get(i);
                    if(data != null && data.id == club.id)
                    {
                        position = i;
                        break;
                    }
                }
                if(position >= 0)
                {
                    clubs.remove(position);
                    clubs.add(position, club);
                }
                else
                {
                    clubs.add(club);
                }
            }
        }
    }

    /**
     * Each save edits the shared "User" preferences and commits synchronously on the calling
     * thread; putting null for a key removes it, which is how clear erases stored data.
     */
    private void saveUserInfo()
    {
        SharedPreferences.Editor editor = ContextProvider.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        if(editor != null)
        {
            if(currentUser != null)
            {
                editor.putString("USER_INFO", FvApiClient.getInstance().getGsonParser().toJson(currentUser));
            }
            else
            {
                editor.putString("USER_INFO", null);
            }
            editor.commit();
        }
    }

    /**
     * Stores the whole list as one Gson JSON array, the form the constructor reads back element by
     * element.
     */
    private void saveUserClubs()
    {
        SharedPreferences.Editor editor = ContextProvider.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        if(editor != null)
        {
            if(clubs != null)
            {
                editor.putString("USER_CLUBS", FvApiClient.getInstance().getGsonParser().toJson(clubs));
            }
            else
            {
                editor.putString("USER_CLUBS", null);
            }
            editor.commit();
        }
    }


    private void saveSession()
    {
        SharedPreferences.Editor editor = ContextProvider.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        if(editor != null)
        {
            if(session != null)
            {
                editor.putString("USER_SESSION", FvApiClient.getInstance().getGsonParser().toJson(session));
            }
            else
            {
                editor.putString("USER_SESSION", null);
            }
            editor.commit();
        }
    }

    /**
     * Each handler interface has a single method taking an Exception; the callback classes in
     * other packages call them, and editInfo calls onInfoEdited itself, with a string resource id,
     * for a bad name.
     */
    public interface UpdateInfoErrorHandler
    {
        public void onUpdatedInfo(Exception ex);
    }

    public interface LoginWithFbErrorHandler
    {
        public void onLoginWithFB(Exception ex);
    }

    public interface ClubFollowErrorHandler
    {
        public void onClubFollowed(Exception ex);
    }

    public interface EditInfoErrorHandler
    {
        public void onInfoEdited(Exception ex, int errorRes);
    }

    public interface ClubUnFollowErrorHandler
    {
        public void onClubUnFollowed(Exception ex);
    }

    public interface EditCoverErrorHandler
    {
        public void onCoverEdited(Exception ex);
    }

    public interface EditPhotoErrorHandler
    {
        public void onPhotoEdited(Exception ex);
    }

    public interface UpdateClubsErrorHandler
    {
        public void onUpdatedClubs(Exception ex);
    }

    public interface RegisterErrorHandler
    {
        public void onUserRegistered(Exception ex);
    }
}
