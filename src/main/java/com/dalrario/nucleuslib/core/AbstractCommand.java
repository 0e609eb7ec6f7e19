/*
 * Sends one protobuf request to the service as an HTTP PUT and turns the reply into command state
 * for subclasses and callers. execute checks the network and runs preExecute, then builds headers
 * from the client's credentials through getFreshHeaderMap and sends requestBuilder. It records the
 * status code and API version header, then hands off to processResponse. processResponse sends
 * good replies through handleResponse and postExecute, and error replies to handle400ServerError
 * or handle500ServerError. Subclasses build requestBuilder in their constructor and override
 * handleResponse and executeCompletionBlock. Outcomes reach the command handler and the completion
 * block, mostly through nucleus.runTask, while retry, retryable, retryCount and resetState carry
 * the retry bookkeeping between attempts.
 */
package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleushttp.HttpClientFactory;
import com.dalrario.nucleushttp.HttpFacade;
import com.dalrario.nucleushttp.Multipart;
import com.dalrario.nucleushttp.ProtocolBuffer;
import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.NucleusError;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ErrorProto;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A command that will be executed against the Nucleus service.  It prepares and sends a request to a service and
 * parses the response from it.
 */
abstract class AbstractCommand implements Serializable {
    /**
     * The client that supplies credentials, base URLs, the task runner, error counters and
     * exception listeners; every send and every error path goes through it.
     */
    protected NucleusClientImpl nucleus;
    /**
     * Taken from the API version response header after each send, and set to "0.0.0" when that
     * header is absent.
     */
    protected String nucleusServerApiVersion;
    protected CommandType commandType; // The type of the command
    /**
     * Null unless a subclass sets it; equals and hashCode use it, and a channel_notfound reply
     * removes the channel with this reference.
     */
    protected String channelReference = null; // The channel the command operates on
    /**
     * Read by callers through shouldRetry; execute sets it true on network loss or I/O failure
     * only when retryable allows, and it is cleared for unparseable replies and for every reply
     * handled by handle400ServerError.
     */
    protected boolean retry = true; // should retry
    protected boolean retryable = true; // can be retried
    /**
     * Counts calls to resetState; while it is zero a failed reply still runs the completion block,
     * so later attempts do not report a server failure again.
     */
    private int retryCount = 0;

    /**
     * The current state of the command.
     */
    protected CommandState state = CommandState.READY;
    /**
     * Wall-clock milliseconds at the moment of sending; the same value is given to the client as
     * its sent time.
     */
    protected long startTime;

    /**
     * Passed unchanged to HttpFacade.execute on each send.
     */
    protected int timeout = 60000; // The timeout in milliseconds to use when connecting to the service
    protected boolean ignoreErrors = false;
    protected CommandHandler commandHandler;
    protected Multipart serverArgs = new Multipart();
    /**
     * Null before a send, after any failure and when no reply came; handleResponse implementations
     * and the error handlers read its data buffer.
     */
    protected ProtocolBuffer serverResponse; // The service response
    protected NucleusError nucleusError = null;
    /**
     * Starts as SUCCESS; error paths and subclass handleResponse overwrite it, and resetState
     * restores it for the next attempt.
     */
    protected OperationStatus operationStatus = OperationStatus.SUCCESS;
    protected String errorMessage = null;
    /**
     * Stays 999 until a send completes; -1 marks a local failure such as no network or an
     * exception, and resetState sets it to 200.
     */
    protected int statusCode = 999;
    /**
     * The protobuf request message; subclasses must build it before execute, which sends it as the
     * PUT body.
     */
    protected MessageNano requestBuilder;
    private static String LOG_TAG = AbstractCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    private static final long serialVersionUID = 8968863091013590545L;

    public AbstractCommand(NucleusClientImpl nucleus, CommandType commandType) {
        this.nucleus = nucleus;
        this.commandType = commandType;
    }

    @Override
    protected void finalize() throws Throwable {
        LOGGER.info("Finalizing. commandType=" + commandType);
        super.finalize();
    }

    /**
     * Returns the type of the command
     *
     * @return the command type
     */
    CommandType getCommandType() {
        return commandType;
    }


    /**
     * Creates a new map of headers based on the state of the nucleus client
     *
     * @return a map of headers
     */
    private Map<String, String> getFreshHeaderMap() {
        // A new map is built for every send, so credential changes made on the client between
        // attempts, such as a cleared device token, take effect on the next attempt.
        Map<String, String> headerMap = new HashMap<>();

        if (nucleus.getApiKey() != null) {
            headerMap.put(HeaderKey.API_KEY.getValue(), nucleus.getApiKey());
        }

        if (nucleus.getApiToken() != null) {
            headerMap.put(HeaderKey.API_TOKEN.getValue(), nucleus.getApiToken());
        }

        if (nucleus.getApiAccountID() != null) {
            headerMap.put(HeaderKey.API_ACCOUNT_ID.getValue(), nucleus.getApiAccountID());
        }
        if (nucleus.getApiAccountToken() != null) {
            headerMap.put(HeaderKey.API_ACCOUNT_TOKEN.getValue(), nucleus.getApiAccountToken());
        }
        String deviceToken = nucleus.getClientDevice().getDeviceToken();
        // The device token is left out of DEVICE_SESSION requests even when the device has one
        // stored.
        if (deviceToken != null && !CommandType.DEVICE_SESSION.equals(commandType)) {
            headerMap.put(HeaderKey.DEVICE_TOKEN.getValue(), deviceToken);
        }
        String deviceID = nucleus.getClientDevice().getDeviceID();
        if (deviceID != null) {
            headerMap.put(HeaderKey.DEVICE_ID.getValue(), deviceID);
        }

        // Account headers are added only when the client has an account, and each value only when
        // it is non-null.
        AccountInfo account = nucleus.getAccount();
        if (account != null) {
            if (account.getAccountID() != null) {
                headerMap.put(HeaderKey.ACCOUNT_ID.getValue(), account.getAccountID());
            }
            if (account.getAccountToken() != null) {
                headerMap.put(HeaderKey.ACCOUNT_TOKEN.getValue(), account.getAccountToken());
            }
        }
        return headerMap;
    }

    /**
     * Pre-execute subclass hook.  This is an hook used by inheriting
     * classes to do local processing before the service request.
     *
     * @return true if success, otherwise false.  If false, execute fails
     */
    protected boolean preExecute() {
        return true;
    }

    /**
     * Post-execute subclass hook.  This is an hook used by inheriting
     * classes to do local processing after the service request.
     *
     * @return true if success, otherwise false.  If false, execute fails
     */
    protected boolean postExecute() {
        return true;
    }

    /**
     * Runs through asyncExecuteCompletionBlock with the final status, code and message; subclasses
     * override it to notify their response handler.
     */
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Do nothing
    }

    /**
     * Execute a command that interacts with key elements of the Nucleus service.
     * This method prepares for the request and calls
     * {@link HttpFacade#execute(URL, String, int, MessageNano, Map)} to send
     * the command to the service.
     */
    public void execute() {
        HttpFacade hf = HttpClientFactory.factory();
        if (hf.isNetworkAvailable()) {
            state = CommandState.PROCESSING;
            // A false preExecute stops the command before anything is sent; only the command
            // handler is told, through runTask, and no completion block runs.
            if (!preExecute()) {
                state = CommandState.FAILED_PREEXECUTE;
                if (commandHandler != null) {
                    AbstractCommand thisCommand = this;
                    Runnable r = () ->
                         commandHandler.execute(thisCommand);
                    nucleus.runTask(r);
                }
                return;
            }
            startTime = System.currentTimeMillis();
            // The client's sent time marks a request in flight; processResponse sets it back to 0
            // when a reply arrives.
            nucleus.setSentTime(startTime);
            // Clearing the previous attempt's message and response keeps a retried command from
            // reporting stale data.
            errorMessage = null;
            serverResponse = null;
            try {
                URL url = nucleus.getBaseUrl(commandType.getValue());
                LOGGER.info("Sending request: " + url);

                // Every command is sent as a PUT carrying requestBuilder and freshly built
                // headers, with the command's timeout.
                serverResponse = hf.execute(url,
                        "PUT",
                        timeout,
                        requestBuilder,
                        getFreshHeaderMap());
                statusCode = hf.getStatusCode();

                Map<String, List<String>> responseHeaders = hf.getResponseHeaders();
                // A missing header map counts as no reply; the SocketTimeoutException thrown here
                // lands in the IOException clause, so it is handled as a retryable communication
                // error.
                if (responseHeaders == null) {
                    throw new SocketTimeoutException("No response from server.");
                }
                List<String> apiVersionValue = responseHeaders.get(HeaderKey.API_VERSION.getValue());
                if (apiVersionValue != null) {
                    // Only the first value of the version header is kept.
                    nucleusServerApiVersion = apiVersionValue.get(0);
                } else {
                    LOGGER.warning("No API Version found in header of server response.");
                    nucleusServerApiVersion = "0.0.0";
                }
                LOGGER.info("API Version: " + nucleusServerApiVersion + ", statusCode: " + statusCode);

                processResponse();

            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                LOGGER.log(Level.SEVERE,"Invalid protocol buffer. commandType="+commandType, e);
                nucleus.incrementErrorCount();
                statusCode = -1;
                operationStatus = OperationStatus.INVALID_PROTOBUFFER;
                errorMessage = "Invalid protocol buffer";
                if (commandHandler != null) {
                    // In the exception paths the handler is called directly on the executing
                    // thread, unlike the reply paths, which go through runTask.
                    commandHandler.execute(this);
                }
                // A reply that cannot be parsed would come back the same on resend, so retry is
                // switched off.
                retry = false;
                nucleus.fireHandleException(e);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                LOGGER.log(Level.SEVERE,"Failed to send request. commandType="+commandType, e);
                nucleus.incrementErrorCount();
                statusCode = -1;
                serverResponse = null;
                operationStatus = OperationStatus.COMMUNICATION_ERROR;
                errorMessage = e.getLocalizedMessage();
                if (commandHandler != null) {
                    commandHandler.execute(this);
                }
                nucleus.fireHandleException(e);
            } catch (IOException e) {
                LOGGER.log(Level.INFO,"Connection timed out. commandType="+commandType, e);
                nucleus.incrementErrorCount();
                statusCode = -1;
                if (retryable) {
                    retry = true;
                }
                serverResponse = null;
                operationStatus = OperationStatus.COMMUNICATION_ERROR;
                errorMessage = e.getLocalizedMessage();
                if (commandHandler != null) {
                    commandHandler.execute(this);
                }
                asyncExecuteCompletionBlock(operationStatus, statusCode, errorMessage);
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Handling exception. commandType=" + commandType, e);
                nucleus.incrementErrorCount();
                statusCode = -1;
                errorMessage = e.getLocalizedMessage();
                serverResponse = null;
                operationStatus = OperationStatus.CLIENT_EXCEPTION;
                if (commandHandler != null) {
                    commandHandler.execute(this);
                }
                nucleus.fireHandleException(e);
            }
        } else {
            // With no network nothing is sent; the command is marked as a communication error with
            // status -1 and the handler is called directly, but no completion block runs.
            LOGGER.severe("Network is not available. commandType=" + commandType);
            nucleus.incrementErrorCount();
            statusCode = -1;
            if (retryable) {
                retry = true; // Force a retry
            }
            serverResponse = null;
            operationStatus = OperationStatus.COMMUNICATION_ERROR;
            errorMessage = "Network is not available. Retrying...";
            if (commandHandler != null) {
                commandHandler.execute(this);
            }
        }
    }

    /**
     * Processes the response returned from the service.
     *
     * @throws IOException
     */
    private void processResponse() throws IOException {
        nucleus.setSentTime(0); //Reset sent time. Indicates a response has been received.
        // A reply that arrives after the client was destroyed is not processed; only a
        // NucleusException is raised to the listeners.
        if (serverResponse != null && !nucleus.isDestroyed()) {
            boolean error = serverResponse.Error();
            // Success needs both the reply's error flag clear and a status below 400; for example
            // status 200 with the flag clear goes to handleResponse, while status 200 with the
            // flag set takes the error branch.
            if (!error && statusCode < 400) {  //OK
                handleResponse();
                // The state can become COMPLETED even when handleResponse recorded COMMAND_FAILED;
                // callers find that outcome in operationStatus and errorMessage.
                if (postExecute()) {
                    state = CommandState.COMPLETED;
                } else {
                    state = CommandState.FAILED_POSTEXECUTE;
                }
                if (commandHandler != null) {
                    AbstractCommand thisCommand = this;
                    Runnable r = () -> {
                        LOGGER.info(Thread.currentThread().getName() + " : " + thisCommand.commandType + " : executing command handler");
                        commandHandler.execute(thisCommand);
                    };
                    nucleus.runTask(r);
                }
                // The client's error count is reset only when handleResponse left no error
                // message, so a 200 reply carrying an error text does not clear it.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    nucleus.resetErrorCount();
                }
                asyncExecuteCompletionBlock(operationStatus, statusCode, errorMessage);
            }

            // Handle errors from the command or server errors
            else {
                nucleus.incrementErrorCount();
                state = CommandState.FAILED_REQUEST;
                // Statuses below 500 go to handle400ServerError, including an error-flagged reply
                // with a status under 400; 500 and above go to handle500ServerError.
                if (statusCode < 500) {
                    handle400ServerError();
                } else {
                    handle500ServerError();
                }
                if (commandHandler != null) {
                    AbstractCommand thisCommand = this;
                    Runnable r = () -> {
                        LOGGER.info(Thread.currentThread().getName() + " : " + thisCommand.commandType + " : executing command handler");
                        commandHandler.execute(thisCommand);
                    };
                    nucleus.runTask(r);
                }
                // Only the first attempt reports a server failure to the completion block; after
                // resetState has run, later failures reach only the command handler and listeners.
                if (retryCount == 0) {
                    asyncExecuteCompletionBlock(operationStatus, statusCode, errorMessage);
                }
            }
        } else if (nucleus.isDestroyed()) {
            String msg = "Nucleus was destroyed. " + commandType +", "+statusCode;
            LOGGER.severe(msg);
            nucleus.fireHandleException(new NucleusException(msg));
        }
    }


    /**
     * Parses the body as an ErrorProto.Error; if the body is not protobuf, a placeholder error of
     * fixed strings is used, so the error message and listener call below still have an error
     * object. The retry flag keeps its earlier value for these errors.
     */
    private void handle500ServerError() {
        LOGGER.severe("Handling 500 server error: " + statusCode);
        try {
            ErrorProto.Error errorProtoResponse = ErrorProto.Error.parseFrom(serverResponse.getDataBuffer());
            nucleusError = new NucleusErrorImpl(errorProtoResponse);

            LOGGER.severe("Command failed: " + commandType + ", " + statusCode +
                    (nucleusError.getDescription() != null ? ", " + nucleusError.getDescription() : "") +
                    (nucleusError.getReason() != null ? ", (" + nucleusError.getReason() + ")" : ""));

        } catch (InvalidProtocolBufferNanoException e) {
            // Server is returning a non-protobuffer response, we don't know what went wrong but we should
            // handle it gracefully
            // Create a NucleusError object so it can be dispatched in the same manner as a legit server error
            nucleusError = new NucleusErrorImpl("unknown","unknown","Server exception","Unknown");
            // The raw body is decoded with the platform default charset, only for the log line
            // below.
            String value = new String (serverResponse.getDataBuffer());
            LOGGER.severe("Command failed: " + commandType + ", " + statusCode +
                    (nucleusError.getDescription() != null ? ", " + nucleusError.getDescription() : "") +
                    (nucleusError.getReason() != null ? ", (" + nucleusError.getReason() + ")" : "") );
            LOGGER.severe("Response string payload would be: "+value);
        }

        errorMessage = nucleusError.getDescription();
        operationStatus = OperationStatus.SERVER_EXCEPTION;
        nucleus.fireHandleRequestError(commandType.getValue(), operationStatus, statusCode, errorMessage);
    }

    /**
     * Maps the server's reason string to an OperationStatus and turns retry off, since a client
     * error would repeat on resend; some reasons also change client state before the listeners are
     * told.
     */
    protected void handle400ServerError() {
        LOGGER.severe("Handling 400 server error: " + statusCode);
        try {
            ErrorProto.Error errorProtoResponse = ErrorProto.Error.parseFrom(serverResponse.getDataBuffer());
            nucleusError = new NucleusErrorImpl(errorProtoResponse);

            LOGGER.severe("Command failed: " + commandType + ", " + statusCode +
                    (nucleusError.getDescription() != null ? ", " + nucleusError.getDescription() : "") +
                    (nucleusError.getReason() != null ? ", (" + nucleusError.getReason() + ")" : ""));

            retry = false;

            // Reasons that mean this device or account cannot be served any more stop the poll
            // manager; any unlisted reason becomes COMMAND_FAILED.
            switch (nucleusError.getReason()) {
                case "credentials_error":
                case "invalid_credentials":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.INVALID_CREDENTIALS;
                    break;
                case "channel_notfound":
                    // The channel is removed only if the client still holds it; a failed removal
                    // is reported as a NucleusException, and the status is still
                    // CHANNEL_NOT_FOUND.
                    ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
                    if (channel != null) {
                        try {
                            nucleus.removeChannel(channelReference);
                        } catch (IOException e) {
                            NucleusException e1 = new NucleusException("Failed to remove channel - " +
                                    channelReference, e);
                            nucleus.fireHandleException(e1);
                        }
                    }
                    operationStatus = OperationStatus.CHANNEL_NOT_FOUND;
                    break;
                case "missing_required":
                case "missing_required_value":
                    operationStatus = OperationStatus.MISSING_REQUIRED;
                    break;
                case "not_member":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.NOT_MEMBER;
                    break;
                case "not_allowed":
                    operationStatus = OperationStatus.NOT_ALLOWED;
                    break;
                case "disabled":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.DEVICE_DISABLED;
                    break;
                case "partition_notfound":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.PARTITION_NOTFOUND;
                    break;
                case "device_notfound":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.DEVICE_NOT_FOUND;
                    break;
                case "account_notfound":
                    nucleus.getPollManager().stop();
                    operationStatus = OperationStatus.ACCOUNT_NOT_FOUND;
                    break;
                case "invalid_api_accountid":
                    operationStatus = OperationStatus.INVALID_API_ACCOUNTID;
                    break;
                case "invalid_device_token":
                    // Clearing the stored device token makes getFreshHeaderMap leave it out of the
                    // next request.
                    nucleus.getClientDevice().setDeviceToken(null);
                    operationStatus = OperationStatus.INVALID_DEVICE_TOKEN;
                    break;
                case "invalid_account_token":
                    // Clearing the account token makes the next request go without the account
                    // token header.
                    AccountInfoImpl account = (AccountInfoImpl) nucleus.getAccount();
                    if (account != null) {
                        account.setAccountToken(null);
                    }
                    operationStatus = OperationStatus.INVALID_ACCOUNT_TOKEN;
                    break;
                case "invalid_renew_token":
                    nucleus.getClientDevice().setDeviceToken(null);
                    operationStatus = OperationStatus.INVALID_RENEW_TOKEN;
                    break;
                case "device_constraint_failed":
                    operationStatus = OperationStatus.FAIL_TO_DELETE;
                    break;
                default:
                    operationStatus = OperationStatus.COMMAND_FAILED;
                    break;
            }
            errorMessage = nucleusError.getDescription();
            nucleus.fireHandleRequestError(commandType.getValue(), operationStatus, statusCode, errorMessage);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            // Server is returning a non-protobuffer response, we don't know what went wrong but we should
            // handle it gracefully
            LOGGER.severe("Got an unexpected server error back (not a protobuffer) - "+e.getLocalizedMessage());
            String value = new String (serverResponse.getDataBuffer());
            LOGGER.severe("Response string payload would be: "+value);
            operationStatus = OperationStatus.COMMAND_FAILED;
            retry = false;
            errorMessage = "Unexpected server error.";
            nucleus.fireHandleRequestError(commandType.getValue(), operationStatus, statusCode, errorMessage);
        }
    }

    /**
     * Subclass hook for response handling
     *
     * @throws IOException
     */
    protected void handleResponse() throws IOException {
        // The default only logs; subclasses parse serverResponse here and set operationStatus and
        // errorMessage, and it runs before postExecute.
        LOGGER.info("Handling response");
    }

    public ProtocolBuffer getServerResponse() {
        return serverResponse;
    }

    public String getChannelReference() {
        return channelReference;
    }

    public NucleusError getNucleusError() {
        return nucleusError;
    }

    public CommandState getState() {
        return state;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Prepares the command to run again: counts the attempt, so a later failed reply will not run
     * the completion block, and restores READY, SUCCESS, no message and status 200; retry,
     * serverResponse and nucleusError are left as they are.
     */
    public void resetState() {
        ++retryCount;
        state = CommandState.READY;
        operationStatus = OperationStatus.SUCCESS;
        errorMessage = null;
        statusCode = 200;
    }

    public boolean shouldRetry() {
        return retry;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean ignoreErrors() {
        return ignoreErrors;
    }

    @Override
    public String toString() {
        return "AbstractCommand{" +
                "apikey=" + nucleus.getApiKey() +
                ", commandType=" + commandType +
                ", channelReference='" + channelReference + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Two commands are equal when they have the same runtime class, command type and channel
        // reference, whatever their request contents or state.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractCommand command = (AbstractCommand) o;
        if (channelReference != null ? !channelReference.equals(command.channelReference)
                : command.channelReference != null) return false;
        if (commandType != command.commandType) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using 0 for null; with both fields
        // null the hash is 0.
        int result = commandType != null? commandType.hashCode() : 0;
        result = 31 * result + (channelReference != null ? channelReference.hashCode() : 0);
        return result;
    }

    /**
     * Compares dot-separated numeric parts up to the shorter length: "1.10.0" against "1.9" gives
     * 1 because 10 > 9, while "1.2" against "1.2.5" gives 0, since extra parts are ignored; a
     * non-numeric part throws NumberFormatException.
     */
    protected int compareVersion(String versionA, String versionB) {
        String[] partsA = versionA.split("\\.");
        String[] partsB = versionB.split("\\.");
        int cnt = partsB.length;
        if (partsA.length < partsB.length) {
            cnt = partsA.length;
        }
        for (int i = 0; i < cnt; i++) {
            int vA = Integer.valueOf(partsA[i]);
            int vB = Integer.valueOf(partsB[i]);

            if (vA < vB) return -1;
            if (vA > vB) return 1;
        }
        return 0;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public void setState(CommandState state) {
        this.state = state;
    }

    /**
     * Hands executeCompletionBlock to nucleus.runTask instead of calling it directly; the
     * arguments are captured when this is called, so later field changes do not alter what is
     * reported.
     */
    protected void asyncExecuteCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        Runnable r = () -> {
            LOGGER.info(Thread.currentThread().getName() + " : " + commandType + " : executing completion block");
            executeCompletionBlock(operStatus, returnCode, errorMsg);
        };
        nucleus.runTask(r);
    }

}
