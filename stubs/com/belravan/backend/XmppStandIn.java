// Stand-in for the chat (XMPP) host: a small server on this machine that speaks what Smack's
// client does for the SDK's group chat: stream, STARTTLS (a key made on start), SASL PLAIN
// against the backend stand-in's chat passwords, bind, session, multi-user rooms (join with
// history, leave, group messages), the rooms' history and last-read queries. Rooms keep their
// messages, and each member's last received and read message, in memory.
package com.belravan.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmppStandIn {

    /** The settings the SDK's chat connection reads (ApiConfiguration, XMPPChatProxy). */
    public static final String HOST_PROPERTY = "xmpp.host";
    public static final String PORT_PROPERTY = "xmpp.port";
    public static final String DOMAIN = "xmpp.chat.example";
    private static final String STREAM = "<?xml version='1.0'?><stream:stream xmlns='jabber:client' "
            + "xmlns:stream='http://etherx.jabber.org/streams' from='" + DOMAIN + "' id='%s' version='1.0'><stream:features>%s</stream:features>";

    /** The stand-in's key, made once per run. */
    private static File keys;
    private final ServerSocket server;
    private final SSLContext tls;
    private final java.util.function.Function<String, String> passwords;
    private final Map<String, Map<String, Client>> occupants = new LinkedHashMap<>();
    private final Map<String, List<Element>> history = new LinkedHashMap<>();
    /** Each member's last received and read message in a room, by "room user type": its msgid and timestamp. */
    private final Map<String, String[]> readStates = new LinkedHashMap<>();

    private XmppStandIn(BackendStandIn backend) throws Exception {
        this.passwords = backend::chatPassword;
        backend.chatHost = this;
        if (keys == null) {
            keys = File.createTempFile("xmpp", ".p12");
            keys.delete();
            keys.deleteOnExit();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
                    "-storepass", "standin", "-keypass", "standin", "-alias", "xmpp", "-keyalg", "RSA", "-dname", "CN=" + DOMAIN,
                    "-ext", "SAN=dns:" + DOMAIN, "-validity", "2").redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "standin".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // The client trusts the stand-in's key through the JVM's trust store setting.
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Client client = new Client(server.accept());
                    new Thread(client, "xmpp-stand-in-client").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "xmpp-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server on a free port for the backend's users and points the SDK's chat connection at it. */
    public static XmppStandIn start(BackendStandIn backend) throws Exception {
        XmppStandIn standIn = new XmppStandIn(backend);
        System.setProperty(HOST_PROPERTY, "127.0.0.1");
        System.setProperty(PORT_PROPERTY, String.valueOf(standIn.server.getLocalPort()));
        return standIn;
    }

    public void stop() throws IOException {
        server.close();
        System.clearProperty(HOST_PROPERTY);
        System.clearProperty(PORT_PROPERTY);
    }

    /** The bodies of the messages a room keeps, oldest first. */
    public synchronized List<String> bodies(String room) {
        List<String> bodies = new ArrayList<>();
        for (Element message : history.getOrDefault(room, new ArrayList<>())) {
            bodies.add(child(message, "body") != null ? child(message, "body").getTextContent() : null);
        }
        return bodies;
    }

    /** A message the backend posts into a room for one of its users (kept and sent to the occupants). */
    void post(String room, String senderId, String senderName, String body) throws Exception {
        Element message = parse("<message type='groupchat' id='" + UUID.randomUUID() + "'><body/><senderID>" + senderId
                + "</senderID><senderName/></message>");
        child(message, "body").setTextContent(body);
        child(message, "senderName").setTextContent(senderName);
        deliver(room, senderId, message);
    }

    /** Keeps a room message that has a body (stamped) and sends it from the sender's nick to every occupant. */
    private void deliver(String room, String nick, Element message) throws Exception {
        List<Client> inRoom;
        synchronized (this) {
            inRoom = new ArrayList<>(occupants.getOrDefault(room, new LinkedHashMap<>()).values());
            message.setAttribute("from", room + "/" + nick);
            if (child(message, "body") != null) {
                // The room numbers its messages: "<number>_<id>".
                String id = message.getAttribute("id");
                message.setAttribute("id", (history.getOrDefault(room, new ArrayList<>()).size() + 1) + "_" + id.substring(id.indexOf('_') + 1));
                Element kept = (Element) message.cloneNode(true);
                Element delay = kept.getOwnerDocument().createElementNS("urn:xmpp:delay", "delay");
                delay.setAttribute("from", room);
                delay.setAttribute("stamp", Instant.now().toString());
                kept.appendChild(delay);
                history.computeIfAbsent(room, k -> new ArrayList<>()).add(kept);
            }
        }
        for (Client occupant : inRoom) {
            message.setAttribute("to", occupant.jid);
            occupant.send(print(message));
        }
    }

    private static Element child(Element element, String name) {
        for (org.w3c.dom.Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getLocalName().equals(name)) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
                "<r xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>" + xml + "</r>"))).getDocumentElement();
        return (Element) root.getElementsByTagNameNS("*", "*").item(0);
    }

    private static String print(Element element) throws Exception {
        StringWriter out = new StringWriter();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(element), new StreamResult(out));
        return out.toString();
    }

    private class Client implements Runnable {
        private Socket socket;
        private Reader in;
        private Writer out;
        private String jid;

        Client(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                open("<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>");
                for (String xml; (xml = next()) != null; ) {
                    if (xml.startsWith("<stream:stream")) {
                        continue;
                    }
                    Element stanza = parse(xml);
                    switch (stanza.getLocalName()) {
                        case "starttls":
                            send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                            secure.setUseClientMode(false);
                            secure.startHandshake();
                            socket = secure;
                            open("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>");
                            break;
                        case "auth":
                            String[] plain = new String(Base64.getDecoder().decode(stanza.getTextContent().trim()), StandardCharsets.UTF_8).split("\0");
                            String user = plain[1].contains("@") ? plain[1] : plain[1] + "@" + DOMAIN;
                            if (plain[2].equals(passwords.apply(user))) {
                                jid = user;
                                send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                                open("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
                            } else {
                                send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                            }
                            break;
                        case "iq":
                            iq(stanza);
                            break;
                        case "presence":
                            presence(stanza);
                            break;
                        case "message":
                            message(stanza);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception closed) {
                // the client went away
            } finally {
                leaveAll();
            }
        }

        /** Answers a (new) stream header with its own and the features of this stage. */
        private void open(String features) throws IOException {
            in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            next();
            send(String.format(STREAM, UUID.randomUUID(), features));
        }

        /** The next stream header or whole top-level element the client sends. */
        private String next() throws IOException {
            StringBuilder xml = new StringBuilder();
            int depth = 0;
            for (int c; (c = in.read()) >= 0; ) {
                xml.append((char) c);
                if (c != '>') {
                    continue;
                }
                String tag = xml.substring(xml.lastIndexOf("<"));
                if (tag.startsWith("<?")) {
                    xml.setLength(0);
                } else if (tag.startsWith("<stream:stream")) {
                    return tag;
                } else if (tag.startsWith("</stream:stream")) {
                    return null;
                } else {
                    depth += tag.startsWith("</") ? -1 : tag.endsWith("/>") ? 0 : 1;
                    if (depth == 0) {
                        return xml.toString().trim();
                    }
                }
            }
            return null;
        }

        private synchronized void send(String xml) throws IOException {
            out.write(xml);
            out.flush();
        }

        private void iq(Element iq) throws Exception {
            String id = iq.getAttribute("id");
            Element query = iq.getFirstChild() instanceof Element ? (Element) iq.getFirstChild() : null;
            String name = query != null ? query.getLocalName() : "";
            String room = query != null && child(query, "group") != null ? child(query, "group").getTextContent() : null;
            String from = room != null ? room : DOMAIN;
            String answer = "";
            if (name.equals("bind")) {
                Element resource = child(query, "resource");
                jid = jid + "/" + (resource != null ? resource.getTextContent() : UUID.randomUUID().toString());
                answer = "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid + "</jid></bind>";
                from = null;
            } else if (name.equals("query") && "jabber:iq:roster".equals(query.getNamespaceURI())) {
                answer = "<query xmlns='jabber:iq:roster'/>";
                from = null;
            } else if (name.equals("query") && "urn:xmpp:mucreadrecv".equals(query.getNamespaceURI())) {
                // a set keeps the member's last received or read message; a get answers with both
                String member = room + " " + jid.split("/")[0] + " ";
                synchronized (XmppStandIn.this) {
                    if (iq.getAttribute("type").equals("set")) {
                        String key = member + child(query, "type").getTextContent();
                        String msgid = child(query, "msgid").getTextContent();
                        // a state only moves on, by the room's message numbers ("<number>_<id>")
                        if (!readStates.containsKey(key) || Integer.parseInt(msgid.split("_")[0]) >= Integer.parseInt(readStates.get(key)[0].split("_")[0])) {
                            readStates.put(key, new String[]{msgid, child(query, "timestamp").getTextContent()});
                        }
                    } else {
                        StringBuilder states = new StringBuilder("<data xmlns='jabber:client'>");
                        for (String type : new String[]{"recv", "read"}) {
                            String[] state = readStates.get(member + type);
                            if (state != null) {
                                states.append("<").append(type).append("><timestamp>").append(state[1]).append("</timestamp><msgid>")
                                        .append(state[0]).append("</msgid></").append(type).append(">");
                            }
                        }
                        answer = states.append("</data>").toString();
                    }
                }
            }
            send("<iq type='result' id='" + id + "'" + (from != null ? " from='" + from + "'" : "") + " to='" + jid + "'>" + answer + "</iq>");
            Element x = query != null ? child(query, "x") : null;
            if (room != null && x != null && child(x, "history") != null) {
                replay(room, child(x, "history"));
            }
        }

        private void presence(Element presence) throws Exception {
            String to = presence.getAttribute("to");
            if (!to.contains("/")) {
                return;
            }
            String room = to.substring(0, to.indexOf('/'));
            String nick = to.substring(to.indexOf('/') + 1);
            boolean leaving = presence.getAttribute("type").equals("unavailable");
            List<Client> others;
            synchronized (XmppStandIn.this) {
                Map<String, Client> inRoom = occupants.computeIfAbsent(room, k -> new LinkedHashMap<>());
                inRoom.values().remove(this);
                others = new ArrayList<>(inRoom.values());
                if (!leaving) {
                    for (Map.Entry<String, Client> occupant : inRoom.entrySet()) {
                        occupant.getValue().send(occupancy(room, occupant.getKey(), jid, false, false));
                    }
                    inRoom.put(nick, this);
                }
            }
            for (Client other : others) {
                other.send(occupancy(room, nick, other.jid, leaving, false));
            }
            send(occupancy(room, nick, jid, leaving, true));
            Element x = child(presence, "x");
            if (!leaving && x != null && child(x, "history") != null) {
                replay(room, child(x, "history"));
            }
        }

        private String occupancy(String room, String nick, String to, boolean leaving, boolean self) {
            return "<presence from='" + room + "/" + nick + "' to='" + to + "'" + (leaving ? " type='unavailable'" : "")
                    + "><x xmlns='http://jabber.org/protocol/muc#user'><item affiliation='member' role='"
                    + (leaving ? "none" : "participant") + "'/>" + (self ? "<status code='110'/>" : "") + "</x></presence>";
        }

        /** Sends a room's kept messages the history element asks for (since a date, a message number, at most some). */
        private void replay(String room, Element wanted) throws Exception {
            List<Element> kept;
            synchronized (XmppStandIn.this) {
                kept = new ArrayList<>(history.getOrDefault(room, new ArrayList<>()));
            }
            // Only since, sincemsgnum and maxstanzas are read here. The seconds and maxchars
            // limits that XEP-0045 defines for history are ignored, so a request with just those
            // gets the room's whole kept history.
            String since = wanted.getAttribute("since");
            int fromNumber = wanted.hasAttribute("sincemsgnum") ? Integer.parseInt(wanted.getAttribute("sincemsgnum")) : 1;
            int most = wanted.hasAttribute("maxstanzas") ? Integer.parseInt(wanted.getAttribute("maxstanzas")) : kept.size();
            List<Element> chosen = new ArrayList<>();
            for (int i = Math.max(0, fromNumber - 1); i < kept.size(); i++) {
                Element delay = child(kept.get(i), "delay");
                if (since.isEmpty() || !Instant.parse(delay.getAttribute("stamp")).isBefore(Instant.parse(since))) {
                    chosen.add(kept.get(i));
                }
            }
            String last = "";
            for (Element message : chosen.subList(Math.max(0, chosen.size() - most), chosen.size())) {
                Element copy = (Element) message.cloneNode(true);
                copy.setAttribute("to", jid);
                send(print(copy));
                last = message.getAttribute("id").substring(message.getAttribute("id").indexOf('_') + 1);
            }
            // The end of the history: a message with no body naming the last message sent.
            send("<message type='groupchat' from='" + room + "' to='" + jid + "'><lasthistorymessage xmlns='jabber:client'/>"
                    + "<lastmsgid xmlns='jabber:client'>" + last + "</lastmsgid></message>");
        }

        private void message(Element message) throws Exception {
            String room = message.getAttribute("to").split("/")[0];
            String nick = null;
            synchronized (XmppStandIn.this) {
                for (Map.Entry<String, Client> occupant : occupants.getOrDefault(room, new LinkedHashMap<>()).entrySet()) {
                    if (occupant.getValue() == this) {
                        nick = occupant.getKey();
                    }
                }
            }
            if (nick != null && message.getAttribute("type").equals("groupchat")) {
                deliver(room, nick, message);
            }
        }

        private void leaveAll() {
            synchronized (XmppStandIn.this) {
                for (Map<String, Client> inRoom : occupants.values()) {
                    inRoom.values().remove(this);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
