// Stand-in for the car's head unit (a device, not rebuilt): the CE gateway's own calls.
package headunit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sysalio.cegateway.CeGatewayValueFactory;
import com.sysalio.cegateway.Protocol;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.RemoteBase;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.Resources;
import org.apache.etch.util.core.Who;

/**
 * Answers the gateway's calls (CeGateway): KPI ping and echo report what they got, data links
 * (DL) are opened per OAP app and closed again, SDL services are announced and declined, the
 * RSU source is registered; calls on a link, service or handle that is not open fail with the
 * call's declared exception. Calls without such rules are taken and answered with no value.
 * The car's software update: once the phone registers as the update's source, the car requests the
 * files it wants (wantFile), takes their blocks by transfer id and offset, reports each file received
 * when it has all its bytes, and its preparation finished when it has all files.
 */
public class CeGatewayHeadUnit implements HeadUnitStandIn.Service {
    private final AtomicInteger nextHandle = new AtomicInteger(1);
    private final Map<Integer, String> links = new ConcurrentHashMap<Integer, String>();
    private final Map<String, Protocol.SdlService> services = new ConcurrentHashMap<String, Protocol.SdlService>();
    private final Map<Integer, Integer> received = new ConcurrentHashMap<Integer, Integer>();
    private volatile boolean sourceRegistered;
    private volatile RemoteBase client;
    private final Map<String, Long> wanted = new ConcurrentHashMap<String, Long>();
    private final Map<Integer, String> transfers = new ConcurrentHashMap<Integer, String>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    /** The car wants the update's file of the address, of the size, once the phone offers the update. */
    public void wantFile(String url, long size) {
        wanted.put(url, size);
    }

    /** The bytes the car received of the file of the address so far (null before it requested it). */
    public byte[] file(String url) {
        return files.get(url);
    }

    private void requestFiles() {
        for (Map.Entry<String, Long> file : wanted.entrySet()) {
            int id = nextHandle.getAndIncrement();
            transfers.put(id, file.getKey());
            files.put(file.getKey(), new byte[0]);
            Message msg = client._newMessage(CeGatewayValueFactory.onRequestFileType);
            msg.put(CeGatewayValueFactory.fileNameField, file.getKey());
            msg.put(CeGatewayValueFactory.fileHashField, file.getKey().substring(file.getKey().lastIndexOf('/') + 1));
            msg.put(CeGatewayValueFactory.fileSizeField, file.getValue());
            msg.put(CeGatewayValueFactory.transferIdField, id);
            client._send(msg);
        }
    }

    private void store(Integer id, Long offset, byte[] data) throws Protocol.FileTransferException {
        String url = id == null ? null : transfers.get(id);
        if (url == null || offset == null || data == null || offset != files.get(url).length) {
            throw new Protocol.FileTransferException();
        }
        byte[] file = java.util.Arrays.copyOf(files.get(url), (int) (offset + data.length));
        System.arraycopy(data, 0, file, offset.intValue(), data.length);
        files.put(url, file);
        if (file.length == wanted.get(url)) {
            transfers.remove(id);
            Message received = client._newMessage(CeGatewayValueFactory.onReceivedFileType);
            received.put(CeGatewayValueFactory.transferIdField, id);
            client._send(received);
            if (transfers.isEmpty()) {
                client._send(client._newMessage(CeGatewayValueFactory.onPreparationFinishedType));
            }
        }
    }

    /** Bytes received so far on a data link. */
    public int received(int handle) {
        Integer n = received.get(handle);
        return n == null ? 0 : n;
    }

    public ValueFactory newValueFactory(String uri) {
        return new CeGatewayValueFactory(uri);
    }

    public void connected(DeliveryService svc, ValueFactory vf, Resources r) {
        client = new RemoteBase(svc, vf);
        new StubBase<CeGatewayHeadUnit>(svc, this, (Pool) r.get("QUEUED_POOL"), (Pool) r.get("FREE_POOL"));
    }

    private static Protocol.DataException dataError(Protocol.DataErrorReason reason) {
        Protocol.DataException e = new Protocol.DataException();
        e.reason = reason;
        return e;
    }

    private static Protocol.SdlException sdlError(Protocol.SdlErrorReason reason) {
        Protocol.SdlException e = new Protocol.SdlException();
        e.reason = reason;
        return e;
    }

    private Integer handle(Message msg) throws Protocol.DataException {
        Integer handle = (Integer) msg.get(CeGatewayValueFactory.handleField);
        if (!links.containsKey(handle)) {
            throw dataError(Protocol.DataErrorReason.INVALID_ARGUMENT);
        }
        return handle;
    }

    private Integer count(Integer handle, byte[] data) {
        return received.merge(handle, data == null ? 0 : data.length, Integer::sum);
    }

    /** A call of the gateway, replied with its result type (or the exception it threw). */
    private abstract static class Call extends StubHelper {
        Call(Type type) {
            type.setStubHelper(this);
        }

        abstract Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception;

        public void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception {
            Message reply = msg.reply(msg.type().getResult());
            Object result;
            try {
                result = answer((CeGatewayHeadUnit) obj, msg);
            } catch (Exception e) {
                result = e;
            }
            reply.put(CeGatewayValueFactory._mf_result, result);
            svc.transportMessage(sender, reply);
        }
    }

    /** A call that is taken and answered with no value. */
    private static final class Taken extends Call {
        Taken(Type type) {
            super(type);
        }

        Object answer(CeGatewayHeadUnit unit, Message msg) {
            return null;
        }
    }

    static {
        new Call(CeGatewayValueFactory.pingType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) {
                Protocol.KpiRequestHeader h = (Protocol.KpiRequestHeader) msg.get(CeGatewayValueFactory.requestHeaderField);
                byte[] data = (byte[]) msg.get(CeGatewayValueFactory.dataField);
                Protocol.KpiPingResponse r = new Protocol.KpiPingResponse();
                r.requestNumber = h == null ? null : h.requestNumber;
                r.requestTime = h == null ? null : h.requestTime;
                r.halfWayTime = System.currentTimeMillis();
                r.receivedDataSize = data == null ? 0 : data.length;
                return r;
            }
        };
        new Call(CeGatewayValueFactory.echoType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) {
                Protocol.KpiRequestHeader h = (Protocol.KpiRequestHeader) msg.get(CeGatewayValueFactory.requestHeaderField);
                Protocol.KpiEchoResponse r = new Protocol.KpiEchoResponse();
                r.requestNumber = h == null ? null : h.requestNumber;
                r.requestTime = h == null ? null : h.requestTime;
                r.halfWayTime = System.currentTimeMillis();
                r.echoedData = (byte[]) msg.get(CeGatewayValueFactory.dataField);
                return r;
            }
        };
        new Call(CeGatewayValueFactory.registerSourceType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) {
                unit.sourceRegistered = true;
                unit.requestFiles();
                return null;
            }
        };
        new Call(CeGatewayValueFactory.unregisterSourceType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                if (!unit.sourceRegistered) {
                    throw new Protocol.SourceException();
                }
                unit.sourceRegistered = false;
                return null;
            }
        };
        new Call(CeGatewayValueFactory.transferChunkType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                unit.store((Integer) msg.get(CeGatewayValueFactory.transferIdField), (Long) msg.get(CeGatewayValueFactory.offsetField),
                        (byte[]) msg.get(CeGatewayValueFactory.dataField));
                return null;
            }
        };
        new Call(CeGatewayValueFactory.connectType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                String oapId = (String) msg.get(CeGatewayValueFactory.oapIdField);
                if (unit.links.containsValue(oapId)) {
                    throw dataError(Protocol.DataErrorReason.ALREADY_IN_USE);
                }
                int handle = unit.nextHandle.getAndIncrement();
                unit.links.put(handle, oapId);
                return handle;
            }
        };
        new Call(CeGatewayValueFactory.disconnectType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                unit.links.remove(unit.handle(msg));
                return null;
            }
        };
        new Call(CeGatewayValueFactory.sendDataType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                unit.count(unit.handle(msg), (byte[]) msg.get(CeGatewayValueFactory.dataField));
                return null;
            }
        };
        new Call(CeGatewayValueFactory.sendDataAcknowledgedType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                return unit.count(unit.handle(msg), (byte[]) msg.get(CeGatewayValueFactory.dataField));
            }
        };
        new Call(CeGatewayValueFactory.announceServiceType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                Protocol.SdlService s = (Protocol.SdlService) msg.get(CeGatewayValueFactory.serviceObjectField);
                if (s == null || s.serviceName == null) {
                    throw sdlError(Protocol.SdlErrorReason.INVALID_ARGUMENT);
                }
                String id = "service-" + unit.nextHandle.getAndIncrement();
                unit.services.put(id, s);
                return id;
            }
        };
        new Call(CeGatewayValueFactory.declineServiceType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) throws Exception {
                if (unit.services.remove(msg.get(CeGatewayValueFactory.serviceIdField)) == null) {
                    throw sdlError(Protocol.SdlErrorReason.INVALID_SERVICE);
                }
                return null;
            }
        };
        new Call(CeGatewayValueFactory.sdlSendDataType) {
            Object answer(CeGatewayHeadUnit unit, Message msg) {
                byte[] data = (byte[]) msg.get(CeGatewayValueFactory.dataField);
                return data == null ? 0 : data.length;
            }
        };
        for (Type t : new Type[] { CeGatewayValueFactory.getCapabilitiesType, CeGatewayValueFactory.fetchType,
                CeGatewayValueFactory.startBroadcastType, CeGatewayValueFactory.stopBroadcastType,
                CeGatewayValueFactory.abortTransferType,
                CeGatewayValueFactory.closeLinkType, CeGatewayValueFactory.linkUpdateType }) {
            new Taken(t);
        }
    }
}
