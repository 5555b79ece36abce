/*
 * Protocol-buffer lite message holding a versioned collection: an int version, a TabInfo
 * sub-message, a repeated list of Note entries, a title, a count and a TabStats sub-message.
 * Singular fields are tracked through presentFields bits, while the entries list has no bit and is
 * written whenever it is non-empty. dynamicMethod serves the runtime's requests to create, merge,
 * parse and freeze the message. addEntries and the parser both copy the shared empty list before
 * their first append.
 */
package app.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TabCollection extends GeneratedMessageLite<TabCollection, TabCollection.Builder> implements MessageLiteOrBuilder {

   /**
    * Bits are 0x1 for version (field 1), 0x2 for info (field 2), 0x4 for title (field 5), 0x8 for
    * count (field 6) and 0x10 for stats (field 7). Field 3 has no bit.
    */
   public int presentFields = 0;

   /*field 1*/
   public int version;

   /*field 2*/
   public app.model.TabInfo info;

   /*field 3*/
   public Internal.ProtobufList<Note> entries = emptyProtobufList();

   /*field 5*/
   public String title = "";

   /*field 6*/
   public int count;

   /*field 7*/
   public app.model.TabStats stats;




   /**
    * Shared immutable empty message with no bits set and an empty entries list.
    */
   public static final TabCollection DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new TabCollection( );
      DEFAULT_INSTANCE.makeImmutable();
   }

   @Override
   public void writeTo(CodedOutputStream _output)
           throws IOException
   {
      if ((presentFields & 0x1) == 0x1) {
         _output.writeInt32(1, this.version);
      }

      if ((presentFields & 0x2) == 0x2) {
         _output.writeMessage(2, this.info == null ? app.model.TabInfo.DEFAULT_INSTANCE : (this.info));
      }
      // Each entry is written as its own field-3 record in list order, between fields 2 and 5, so
      // three notes give three tag-26 records.
      for (int i = 0; i < this.entries.size( ); i++) {
         _output.writeMessage(3, this.entries.get(i));
      }
      if ((presentFields & 0x4) == 0x4) {
         _output.writeString(5, this.title);
      }

      if ((presentFields & 0x8) == 0x8) {
         _output.writeInt32(6, this.count);
      }
      // A set bit with null stats writes an empty TabStats, and the same holds for info above.
      if ((presentFields & 0x10) == 0x10) {
         _output.writeMessage(7, this.stats == null ? app.model.TabStats.DEFAULT_INSTANCE : (this.stats));
      }

      unknownFields.writeTo(_output);
   }

   @Override
   public int getSerializedSize()
   {
      if (this.memoizedSerializedSize != -1)
         return this.memoizedSerializedSize;
      int size = 0;

      if ((presentFields & 0x1) == 0x1) {
         size += CodedOutputStream.computeInt32Size(1, this.version);
      }

      if ((presentFields & 0x2) == 0x2) {
         size += CodedOutputStream.computeMessageSize(2, this.info == null ? app.model.TabInfo.DEFAULT_INSTANCE : (this.info));
      }
      // Every entry adds its tag byte, a length varint and its own encoded size, so a note
      // encoding to 10 bytes costs 1 + 1 + 10 = 12.
      for (int i = 0; i < this.entries.size( ); i++) {
         size += CodedOutputStream.computeMessageSize(3, this.entries.get(i));
      }

      if ((presentFields & 0x4) == 0x4) {
         size += CodedOutputStream.computeStringSize(5, this.title);
      }

      if ((presentFields & 0x8) == 0x8) {
         size += CodedOutputStream.computeInt32Size(6, this.count);
      }

      if ((presentFields & 0x10) == 0x10) {
         size += CodedOutputStream.computeMessageSize(7, this.stats == null ? app.model.TabStats.DEFAULT_INSTANCE : (this.stats));
      }
      size += unknownFields.getSerializedSize();

      this.memoizedSerializedSize = size;
      return this.memoizedSerializedSize;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke dynamicMethod, Object arg1, Object arg2)
   {
      // dispatch on the ordinal of the requested operation
      switch (dynamicMethod.ordinal()) {
         case 4:
         {
            return new TabCollection( );
         }
         case 5:
         {
            return new TabCollection.Builder( );
         }
         case 0:
            return DEFAULT_INSTANCE;
         // This case freezes the entries list in place, so later appends must go through
         // mutableCopy. No other field is touched.
         case 3:
         {
            this.entries.makeImmutable();
            return null;
         }

         case 1:
         {
            Visitor visitor = (Visitor) arg1;
            TabCollection other = (TabCollection) arg2;

            this.version = visitor.visitInt((this.presentFields & 0x1) == 0x1,
                    version, (other.presentFields & 0x1) == 0x1, other.version);
            this.info = visitor.visitMessage(
                    this.info, other.info);
            // The entry lists are combined by the list visitor, and no presence bit is involved.
            this.entries =
                    visitor.visitList(
                            this.entries, other.entries);
            this.title = visitor.visitString((this.presentFields & 0x4) == 0x4,
                    title, (other.presentFields & 0x4) == 0x4, other.title);
            this.count = visitor.visitInt((this.presentFields & 0x8) == 0x8,
                    count, (other.presentFields & 0x8) == 0x8, other.count);
            this.stats = visitor.visitMessage(
                    this.stats, other.stats);

            // Presence bits are OR'ed only under the merge visitor, so 0x1 here with 0x14 in other
            // gives 0x15.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.presentFields |= other.presentFields;
            }
            return this;
         }
         case 2:
         {
            CodedInputStream _input = (CodedInputStream) arg1;
            ExtensionRegistryLite _extensionRegistry = (ExtensionRegistryLite) arg2;

            for (boolean _done = false; ! _done; ) {
               try {
                  int _tag = _input.readTag();
                  // Tags follow (field << 3) | wire type. 8 is field 1 as a varint and 48 is field
                  // 6 as a varint, while 26, 42 and 58 are fields 3, 5 and 7, all
                  // length-delimited.
                  switch (_tag) {
                     case 0:
                        _done = true;
                        break;
                     case 8: {
                        this.presentFields |= 0x1;
                        this.version = _input.readInt32();
                        break;
                     }
                     case 18: {
                        GeneratedMessageLite.Builder subBuilder = null;
                        // A second field-2 record merges into the first TabInfo rather than
                        // replacing it, the same scheme used for stats below.
                        if ((this.presentFields & 0x2) == 0x2) {
                           subBuilder = this.info.toBuilder();
                        }
                        this.info = _input.readMessage(
                                app.model.TabInfo.DEFAULT_INSTANCE.getParserForType(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(this.info);
                           this.info = (app.model.TabInfo) subBuilder.buildPartial();
                        }
                        this.presentFields |= 0x2;
                        break;
                     }
                     case 26: {
                        // The list starts as the shared immutable empty one, so the first entry
                        // triggers a mutable copy. Later entries append directly, one Note per
                        // tag-26 record in stream order.
                        if (!this.entries.isModifiable()) {
                           this.entries = mutableCopy(this.entries);
                        }
                        this.entries.add(_input.readMessage(
                                app.model.Note.DEFAULT_INSTANCE.getParserForType(), _extensionRegistry));
                        break;
                     }
                     case 42: {
                        // The string is read before the bit is set, so if readString throws, the
                        // title bit stays as it was.
                        String s = _input.readString();
                        this.presentFields |= 0x4;
                        this.title = s;
                        break;
                     }
                     case 48: {
                        this.presentFields |= 0x8;
                        this.count = _input.readInt32();
                        break;
                     }
                     case 58: {
                        GeneratedMessageLite.Builder subBuilder = null;
                        if ((this.presentFields & 0x10) == 0x10) {
                           subBuilder = this.stats.toBuilder();
                        }
                        this.stats = _input.readMessage(
                                app.model.TabStats.DEFAULT_INSTANCE.getParserForType(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(this.stats);
                           this.stats = (app.model.TabStats) subBuilder.buildPartial();
                        }
                        this.presentFields |= 0x10;
                        break;
                     }
                     default: {
                        // Any other tag, such as 34 (field 4, length-delimited), is kept as an
                        // unknown field, and a false result ends the loop.
                        if (!parseUnknownField(_tag, _input)) {
                           _done = true;
                        }
                        break;
                     }
                  }
               }
               catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e);
               }
               catch (IOException e) {
                  throw new RuntimeException(
                          (new InvalidProtocolBufferException(e.getMessage())));
               }
            }
            // Parsed values are in this object, and the return is only the shared default.
            return DEFAULT_INSTANCE;
         }
         case 7:
         {
            // Lazily creates one parser per class under a lock on TabCollection.class,
            // double-checked through the volatile PARSER.
            if (PARSER == null) { synchronized (TabCollection.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }}
            return PARSER;
         }
         case 6:
         {
            return DEFAULT_INSTANCE;
         }
      }
      throw new UnsupportedOperationException( );
   }

   public static volatile Parser<TabCollection> PARSER;

   public static final class Builder extends
           GeneratedMessageLite.Builder<TabCollection, Builder>
           implements MessageLiteOrBuilder {

      /**
       * Builder starts from the shared default instance.
       */
      public Builder ( ) {
         super(TabCollection.DEFAULT_INSTANCE);
      }

   }

   /**
    * Copy-on-write append: the first call swaps the shared or frozen list for a mutable copy, then
    * every call adds v to the end. No presence bit is touched.
    */
   public void addEntries(Note v) { if (!entries.isModifiable()) entries = mutableCopy(entries); entries.add(v); }




}
